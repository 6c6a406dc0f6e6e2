/*
 * Binds the basket sheet's photo, title, price and count views inside the view the fragment
 * inflated, and sends btnSubmit taps to onViewClicked. ButterKnife.bind in onCreateView returns
 * this binder, and onDestroyView calls its unbind. So each inflation gets its own binder, and each
 * binder is cleared once.
 */
package ir.qualanor.app;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * ButterKnife binder for the basket sheet; like the comment dialog's binder it has no activity
 * constructor, because the fragment passes its own view.
 */
public class BasketBottomFragment_ViewBinding implements Unbinder {
  public BasketBottomFragment target;

  public View btnSubmitView;

  @UiThread
  public BasketBottomFragment_ViewBinding(final BasketBottomFragment target, View source) {
    this.target = target;

    View view;
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.imgPhoto, "field 'imgPhoto'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    // The count field is the one onViewClicked parses; binding it as EditText keeps getText
    // available.
    target.editCount = Utils.findRequiredViewAsType(source, R.id.editCount, "field 'editCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    // Only checks the type; the fragment keeps no field for the submit button.
    Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", FancyButton.class);
    btnSubmitView = view;
    // Debouncing drops a quick second tap, so one burst of taps saves the row and runs
    // onUpdateCart once.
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
    BasketBottomFragment target = this.target;
    // Throws on a second unbind, so onDestroyView must not run twice for one binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhoto = null;
    target.txtTitle = null;
    target.txtPrice = null;
    target.editCount = null;

    // Clearing the listener lets the fragment be released even if the button view outlives it.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
