/*
 * Binds the password-change screen's toolbar, three password fields and progress bar to a
 * ProfilePassword activity with Butter Knife, and sends taps on the submit button to
 * onViewClicked. unbind reverses all of this once.
 */
package ir.qualanor.app;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mehdi.sakout.fancybuttons.FancyButton;

public class ProfilePassword_ViewBinding implements Unbinder {
  public ProfilePassword target;

  public View btnSubmitView;

  @UiThread
  public ProfilePassword_ViewBinding(ProfilePassword target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfilePassword_ViewBinding(final ProfilePassword target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the
    // message names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editOldPass = Utils.findRequiredViewAsType(source, R.id.editOldPass, "field 'editOldPass'", EditText.class);
    target.editNewPass = Utils.findRequiredViewAsType(source, R.id.editNewPass, "field 'editNewPass'", EditText.class);
    target.editRepPass = Utils.findRequiredViewAsType(source, R.id.editRepPass, "field 'editRepPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    // The cast only checks the type; the button is kept here as btnSubmitView so unbind can detach
    // its listener.
    Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", FancyButton.class);
    btnSubmitView = view;
    // The debouncing listener ignores a second tap that arrives before it re-enables, so a double
    // tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfilePassword target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.editOldPass = null;
    target.editNewPass = null;
    target.editRepPass = null;
    target.progressLoading = null;

    // Clearing the listener drops the callback that still refers to the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
