/*
 * Binds ProfileComplete's toolbar, two edit fields and progress bar from a view hierarchy, and
 * routes clicks on the submit button to onViewClicked through a debouncing listener. Required
 * lookups make a missing id or a mismatched widget type fail at construction. unbind nulls the
 * bound fields and detaches the submit listener, and it throws if called a second time.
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

public class ProfileComplete_ViewBinding implements Unbinder {
  public ProfileComplete target;

  public View btnSubmitView;

  @UiThread
  public ProfileComplete_ViewBinding(ProfileComplete target) {
    // Uses the activity's window decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileComplete_ViewBinding(final ProfileComplete target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editFullName = Utils.findRequiredViewAsType(source, R.id.editFullName, "field 'editFullName'", EditText.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.editEmail, "field 'editEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    // The cast only checks for a FancyButton; the view is kept in btnSubmitView so that unbind can
    // remove its listener later.
    Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", FancyButton.class);
    btnSubmitView = view;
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
    ProfileComplete target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.editFullName = null;
    target.editEmail = null;
    target.progressLoading = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
