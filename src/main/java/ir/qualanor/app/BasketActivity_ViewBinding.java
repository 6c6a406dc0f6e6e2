/*
 * Binds BasketActivity's views and its continue button. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any given root. Both assign the toolbar,
 * the list, the empty text and the three total views to the activity, and send btnContinue clicks
 * to onBtnContinueClicked. unbind nulls those fields, detaches the click listener and may run only
 * once.
 */
package ir.qualanor.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * ButterKnife binder for BasketActivity: looks up the list, the empty text and the total bar, and
 * wires the continue button.
 */
public class BasketActivity_ViewBinding implements Unbinder {
  public BasketActivity target;

  public View btnContinueView;

  @UiThread
  public BasketActivity_ViewBinding(BasketActivity target) {
    // The decor view holds the views only after the activity's content layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasketActivity_ViewBinding(final BasketActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or has another type; the quoted text names
    // the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.listBasket = Utils.findRequiredViewAsType(source, R.id.listBasket, "field 'listBasket'", RecyclerView.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txtEmpty, "field 'txtEmpty'", TextView.class);
    target.layoutTotal = Utils.findRequiredViewAsType(source, R.id.layoutTotal, "field 'layoutTotal'", LinearLayout.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txtTotal, "field 'txtTotal'", TextView.class);
    target.txtTransport = Utils.findRequiredViewAsType(source, R.id.txtTransport, "field 'txtTransport'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'onBtnContinueClicked'");
    // Checks that the button is a FancyButton, but keeps only the plain View because the activity
    // has no field for it.
    Utils.castView(view, R.id.btnContinue, "field 'btnContinue'", FancyButton.class);
    btnContinueView = view;
    // DebouncingOnClickListener drops further taps until the main thread has handled the first, so
    // a double tap starts CompleteOrder or Auth_Login only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnContinueClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BasketActivity target = this.target;
    // A second unbind throws rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listBasket = null;
    target.txtEmpty = null;
    target.layoutTotal = null;
    target.txtTotal = null;
    target.txtTransport = null;

    // Removing the listener drops its reference to the activity held through the captured target.
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
  }
}
