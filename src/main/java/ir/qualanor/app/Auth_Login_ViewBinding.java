/*
 * Connects Auth_Login's fields and click handlers to views in the layout and later undoes both.
 * The constructor finds each view by id under source; a missing view or one of the wrong type ends
 * in an exception whose message uses the given description. Every clickable view is kept in a
 * field so unbind can remove its listener. unbind releases all the views and may run only once per
 * binding.
 */
package ir.qualanor.app;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mehdi.sakout.fancybuttons.FancyButton;

public class Auth_Login_ViewBinding implements Unbinder {
  public Auth_Login target;

  /**
   * These fields keep the clickable views, including the four image buttons that Auth_Login has no
   * field for. unbind needs them to detach the listeners.
   */
  public View btnRegisterView;

  public View btnForgetView;

  public View imgTelegramView;

  public View imgPhoneView;

  public View imgInstagramView;

  public View imgWebsiteView;

  public View resetAuthView;

  @UiThread
  public Auth_Login_ViewBinding(Auth_Login target) {
    // Searches the whole window from its decor view, so it has to run after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Auth_Login_ViewBinding(final Auth_Login target, View source) {
    this.target = target;

    // A scratch variable reused for every view that gets a click listener.
    View view;
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.editMobile, "field 'editMobile'", EditText.class);
    target.editFullName = Utils.findRequiredViewAsType(source, R.id.editFullName, "field 'editFullName'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.editCode, "field 'editCode'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.editPassword, "field 'editPassword'", EditText.class);
    // The description names both the field and the handler, so a missing view can be traced to
    // either one from the exception message.
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onBtnRegisterClicked'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", FancyButton.class);
    btnRegisterView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable it
    // posts after each click. A quick double tap therefore calls onBtnRegisterClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnRegisterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnForget, "field 'btnForget' and method 'onBtnForgetClicked'");
    target.btnForget = Utils.castView(view, R.id.btnForget, "field 'btnForget'", FancyButton.class);
    btnForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnForgetClicked();
      }
    });
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.imgTelegram, "field 'imgTelegram' and method 'onImgTelegramClicked'");
    // The cast only checks that the view is an ImageButton; its result is dropped because the
    // target has no field for it.
    Utils.castView(view, R.id.imgTelegram, "field 'imgTelegram'", ImageButton.class);
    imgTelegramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImgTelegramClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgPhone, "field 'imgPhone' and method 'onImgPhoneClicked'");
    Utils.castView(view, R.id.imgPhone, "field 'imgPhone'", ImageButton.class);
    imgPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImgPhoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgInstagram, "field 'imgInstagram' and method 'onImgInstagramClicked'");
    Utils.castView(view, R.id.imgInstagram, "field 'imgInstagram'", ImageButton.class);
    imgInstagramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImgInstagramClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgWebsite, "field 'imgWebsite' and method 'onImgWebsiteClicked'");
    Utils.castView(view, R.id.imgWebsite, "field 'imgWebsite'", ImageButton.class);
    imgWebsiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImgWebsiteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.resetAuth, "field 'resetAuth' and method 'onViewClicked'");
    // resetAuth is both assigned to the target and given a listener, so its view is kept here as
    // well.
    target.resetAuth = Utils.castView(view, R.id.resetAuth, "field 'resetAuth'", TextView.class);
    resetAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Auth_Login target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so the check above catches repeated calls.
    this.target = null;

    // Nulling the target's view fields means the activity no longer holds any views after unbind.
    target.editMobile = null;
    target.editFullName = null;
    target.editCode = null;
    target.editPassword = null;
    target.btnRegister = null;
    target.btnForget = null;
    target.progressLoading = null;
    target.resetAuth = null;

    // Removing each listener drops the reference from the view back to target through the
    // anonymous listener.
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnForgetView.setOnClickListener(null);
    btnForgetView = null;
    imgTelegramView.setOnClickListener(null);
    imgTelegramView = null;
    imgPhoneView.setOnClickListener(null);
    imgPhoneView = null;
    imgInstagramView.setOnClickListener(null);
    imgInstagramView = null;
    imgWebsiteView.setOnClickListener(null);
    imgWebsiteView = null;
    resetAuthView.setOnClickListener(null);
    resetAuthView = null;
  }
}
