/*
 * Connects a drawer header holder to its views and click handlers. The constructor looks up three
 * required views under the source view, stores two of them as TextViews on the target, keeps all
 * three here for cleanup, and gives each a debouncing click listener that forwards to the holder's
 * matching click method. unbind undoes this and can run only once: a second call throws.
 */
package ir.qualanor.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind reads it to detect a repeated call before clearing it.
   */
  public MainActivity.HeaderViewHolder target;

  public View txtFNameView;

  public View txtLNameView;

  public View profileImageView;

  @UiThread
  public MainActivity$HeaderViewHolder_ViewBinding(final MainActivity.HeaderViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method, so the error raised for a missing id says
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.txtFName, "field 'txtFName' and method 'onTxtFNameClicked'");
    target.txtFName = Utils.castView(view, R.id.txtFName, "field 'txtFName'", TextView.class);
    txtFNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtFNameClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtLName, "field 'txtLName' and method 'onTxtLNameClicked'");
    target.txtLName = Utils.castView(view, R.id.txtLName, "field 'txtLName'", TextView.class);
    txtLNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtLNameClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'profile_image' and method 'onProfileImageClicked'");
    // The cast checks that the view is an ImageView, but the result is not stored on the target;
    // only the listener below uses this view.
    Utils.castView(view, R.id.profile_image, "field 'profile_image'", ImageView.class);
    profileImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileImageClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other cleanup, so a call that fails partway still counts as
    // unbound.
    this.target = null;

    target.txtFName = null;
    target.txtLName = null;

    // Each listener is detached before its view reference is dropped, so the views keep no
    // reference to the holder.
    txtFNameView.setOnClickListener(null);
    txtFNameView = null;
    txtLNameView.setOnClickListener(null);
    txtLNameView = null;
    profileImageView.setOnClickListener(null);
    profileImageView = null;
  }
}
