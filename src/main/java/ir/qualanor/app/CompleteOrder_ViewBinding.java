/*
 * Binds CompleteOrder's views in its constructor and releases them in unbind. Each lookup throws
 * if the id is missing or the view has the wrong type, and names the field in the message. unbind
 * clears the target's fields and both click listeners; a second unbind call throws.
 */
package ir.qualanor.app;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * ButterKnife binder for CompleteOrder: looks up the form's views and wires the offer check and
 * submit buttons; the debouncing listener keeps a double tap from placing two orders.
 */
public class CompleteOrder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  public CompleteOrder target;

  /**
   * The button views are kept so unbind can remove their listeners; the activity has no
   * btnCheckOffer field, so this is the only reference to that button.
   */
  public View btnCheckOfferView;

  public View btnSubmitView;

  @UiThread
  public CompleteOrder_ViewBinding(CompleteOrder target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's window are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteOrder_ViewBinding(final CompleteOrder target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editFullName = Utils.findRequiredViewAsType(source, R.id.editFullName, "field 'editFullName'", EditText.class);
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.editMobile, "field 'editMobile'", EditText.class);
    target.editTel = Utils.findRequiredViewAsType(source, R.id.editTel, "field 'editTel'", EditText.class);
    target.spinnerProvince = Utils.findRequiredViewAsType(source, R.id.spinnerProvince, "field 'spinnerProvince'", Spinner.class);
    target.spinnerCity = Utils.findRequiredViewAsType(source, R.id.spinnerCity, "field 'spinnerCity'", Spinner.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.editAddress, "field 'editAddress'", EditText.class);
    target.editPostalCode = Utils.findRequiredViewAsType(source, R.id.editPostalCode, "field 'editPostalCode'", EditText.class);
    target.editOffer = Utils.findRequiredViewAsType(source, R.id.editOffer, "field 'editOffer'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnCheckOffer, "field 'btnCheckOffer' and method 'onBtnCheckOfferClicked'");
    // The cast result is discarded; the call only checks that the view is a FancyButton, because
    // no activity field takes it.
    Utils.castView(view, R.id.btnCheckOffer, "field 'btnCheckOffer'", FancyButton.class);
    btnCheckOfferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the click on to the activity's handler.
        target.onBtnCheckOfferClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onBtnSubmitClicked'");
    // The submit button is both stored on the activity, which disables it during a request, and
    // given a click listener.
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", FancyButton.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSubmitClicked();
      }
    });
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
    target.txtPayment = Utils.findRequiredViewAsType(source, R.id.txtPayment, "field 'txtPayment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteOrder target = this.target;
    // The first unbind set target to null, so any second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.editFullName = null;
    target.editMobile = null;
    target.editTel = null;
    target.spinnerProvince = null;
    target.spinnerCity = null;
    target.editAddress = null;
    target.editPostalCode = null;
    target.editOffer = null;
    target.btnSubmit = null;
    target.progressLoading = null;
    target.txtPayment = null;

    // Removing the listeners stops the views from holding callbacks into the activity after
    // unbind.
    btnCheckOfferView.setOnClickListener(null);
    btnCheckOfferView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
