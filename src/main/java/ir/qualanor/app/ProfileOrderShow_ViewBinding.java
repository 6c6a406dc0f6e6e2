/*
 * Butter Knife binding that looks up each annotated view of ProfileOrderShow by id and stores it
 * in the matching public field, then clears those fields again on unbind. A binding holds its
 * target until unbind, which may succeed only once.
 */
package ir.qualanor.app;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProfileOrderShow_ViewBinding implements Unbinder {
  public ProfileOrderShow target;

  /**
   * Uses the window's decor view as the root, so views are searched across the whole window.
   */
  @UiThread
  public ProfileOrderShow_ViewBinding(ProfileOrderShow target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileOrderShow_ViewBinding(ProfileOrderShow target, View source) {
    this.target = target;

    // Butter Knife throws IllegalStateException, naming the field from the description string, if
    // the id is absent or the view is not of the given class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderCity = Utils.findRequiredViewAsType(source, R.id.tvOrderCity, "field 'tvOrderCity'", TextView.class);
    target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tvOrderAddress, "field 'tvOrderAddress'", TextView.class);
    target.tvOrderTel = Utils.findRequiredViewAsType(source, R.id.tvOrderTel, "field 'tvOrderTel'", TextView.class);
    target.tvOrderMobile = Utils.findRequiredViewAsType(source, R.id.tvOrderMobile, "field 'tvOrderMobile'", TextView.class);
    target.tvOrderPostal = Utils.findRequiredViewAsType(source, R.id.tvOrderPostal, "field 'tvOrderPostal'", TextView.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
    target.listProducts = Utils.findRequiredViewAsType(source, R.id.listProducts, "field 'listProducts'", RecyclerView.class);
  }

  /**
   * Subclass bindings that override this must call it through super.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProfileOrderShow target = this.target;
    // A second unbind finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its reference to the activity while the
    // field writes go through the local copy.
    this.target = null;

    // After this, any use of these view fields in ProfileOrderShow sees null.
    target.toolbar = null;
    target.tvOrderId = null;
    target.tvTitle = null;
    target.tvOrderStatus = null;
    target.tvOrderCity = null;
    target.tvOrderAddress = null;
    target.tvOrderTel = null;
    target.tvOrderMobile = null;
    target.tvOrderPostal = null;
    target.progressLoading = null;
    target.listProducts = null;
  }
}
