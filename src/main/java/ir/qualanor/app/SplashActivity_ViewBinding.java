package ir.qualanor.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  public View tvCopyRightView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    // The title and description are only checked to exist with the right type and are not stored,
    // so a layout without them fails here.
    Utils.findRequiredViewAsType(source, R.id.tvTitleApp, "field 'tvTitleApp'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.prLoading = Utils.findRequiredViewAsType(source, R.id.prLoading, "field 'prLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tvCopyRight, "field 'tvCopyRight' and method 'onViewClicked'");
    Utils.castView(view, R.id.tvCopyRight, "field 'tvCopyRight'", TextView.class);
    tvCopyRightView = view;
    // The debouncing listener ignores a repeated tap that comes before it re-enables, so one tap
    // opens the browser once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prLoading = null;

    // Removing the listener drops the callback that still refers to the activity.
    tvCopyRightView.setOnClickListener(null);
    tvCopyRightView = null;
  }
}
