/*
 * Binds Contact's layout views to its public fields and routes taps on the submit button and the
 * four contact icons to Contact's handlers. The constructor looks up each id in the source view
 * and casts it to the field's type. It also keeps the clickable views, so unbind can detach their
 * listeners and drop every reference. Binding must happen before Contact touches its fields, and
 * unbind may run only once per instance.
 */
package ir.qualanor.app;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mehdi.sakout.fancybuttons.FancyButton;

public class Contact_ViewBinding implements Unbinder {
  public Contact target;

  /**
   * These clickable views are kept only so unbind can clear their listeners. The four icons are
   * not stored on Contact itself.
   */
  public View btnSubmitView;

  public View imgWebsiteView;

  public View imgInstagramView;

  public View imgTelegramView;

  public View imgPhoneView;

  @UiThread
  public Contact_ViewBinding(Contact target) {
    // The decor view holds the whole window, so ids from the activity layout are found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Contact_ViewBinding(final Contact target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once with the quoted description if the layout lacks the id or
    // the view has another type, rather than leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editFullName = Utils.findRequiredViewAsType(source, R.id.editFullName, "field 'editFullName'", EditText.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.editEmail, "field 'editEmail'", EditText.class);
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.editMobile, "field 'editMobile'", EditText.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.editTitle, "field 'editTitle'", EditText.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onBtnSubmitClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", FancyButton.class);
    btnSubmitView = view;
    // DebouncingOnClickListener drops repeat taps that arrive before it resets, so a fast double
    // tap on submit calls onBtnSubmitClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSubmitClicked();
      }
    });
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.imgWebsite, "field 'imgWebsite' and method 'onImgWebsiteClicked'");
    // The cast result is discarded. It only checks that the icon is an ImageButton before a
    // listener is attached.
    Utils.castView(view, R.id.imgWebsite, "field 'imgWebsite'", ImageButton.class);
    imgWebsiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgWebsiteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgInstagram, "field 'imgInstagram' and method 'onImgInstagramClicked'");
    Utils.castView(view, R.id.imgInstagram, "field 'imgInstagram'", ImageButton.class);
    imgInstagramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgInstagramClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgTelegram, "field 'imgTelegram' and method 'onImgTelegramClicked'");
    Utils.castView(view, R.id.imgTelegram, "field 'imgTelegram'", ImageButton.class);
    imgTelegramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgTelegramClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgPhone, "field 'imgPhone' and method 'onImgPhoneClicked'");
    Utils.castView(view, R.id.imgPhone, "field 'imgPhone'", ImageButton.class);
    imgPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgPhoneClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind throw instead of
    // clearing twice.
    Contact target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.editFullName = null;
    target.editEmail = null;
    target.editMobile = null;
    target.editTitle = null;
    target.editText = null;
    target.btnSubmit = null;
    target.progressLoading = null;

    // Listeners are removed so the views no longer hold the anonymous classes, which reference
    // Contact.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    imgWebsiteView.setOnClickListener(null);
    imgWebsiteView = null;
    imgInstagramView.setOnClickListener(null);
    imgInstagramView = null;
    imgTelegramView.setOnClickListener(null);
    imgTelegramView = null;
    imgPhoneView.setOnClickListener(null);
    imgPhoneView = null;
  }
}
