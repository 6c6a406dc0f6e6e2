/*
 * Binds the comment dialog's toolbar, two text fields, rating bar, submit button and progress bar
 * to Dialog_Create_Comment's fields, and sends submit taps to onViewClicked. Its only constructor
 * takes an explicit source view, which the dialog passes from onCreateView through
 * ButterKnife.bind. unbind clears every bound field and the submit listener, and it throws if
 * called a second time.
 */
package ir.qualanor.app;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mehdi.sakout.fancybuttons.FancyButton;

public class Dialog_Create_Comment_ViewBinding implements Unbinder {
  public Dialog_Create_Comment target;

  public View btnSubmitView;

  @UiThread
  public Dialog_Create_Comment_ViewBinding(final Dialog_Create_Comment target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here with the quoted description.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.editFullName = Utils.findRequiredViewAsType(source, R.id.editFullName, "field 'editFullName'", EditText.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", FancyButton.class);
    btnSubmitView = view;
    // Debounced, so a quick double tap before the button is disabled calls onViewClicked only
    // once.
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
    Dialog_Create_Comment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling btnSubmit is what makes the dialog's pending request callbacks return early.
    target.toolbar = null;
    target.editText = null;
    target.editFullName = null;
    target.ratingBar = null;
    target.btnSubmit = null;
    target.progressLoading = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
