/*
 * Binds InternetActivity's connect button and forwards debounced taps to onViewClicked. unbind
 * removes that listener and throws if called again.
 */
package ir.qualanor.app;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mehdi.sakout.fancybuttons.FancyButton;

public class InternetActivity_ViewBinding implements Unbinder {
  public InternetActivity target;

  public View btnConnectedView;

  @UiThread
  public InternetActivity_ViewBinding(InternetActivity target) {
    // The decor view contains the content set by setContentView, so the button id is found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InternetActivity_ViewBinding(final InternetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnConnected, "field 'btnConnected' and method 'onViewClicked'");
    target.btnConnected = Utils.castView(view, R.id.btnConnected, "field 'btnConnected'", FancyButton.class);
    btnConnectedView = view;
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
    InternetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of running again.
    this.target = null;

    // Removing the listener stops it from holding a reference to the activity after unbinding.
    btnConnectedView.setOnClickListener(null);
    btnConnectedView = null;
  }
}
