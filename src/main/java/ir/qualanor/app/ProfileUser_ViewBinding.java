/*
 * Binds ProfileUser's toolbar and menu list with Butter Knife; each lookup throws if the id is
 * missing or the view type differs, and unbind nulls both fields.
 */
package ir.qualanor.app;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProfileUser_ViewBinding implements Unbinder {
  public ProfileUser target;

  @UiThread
  public ProfileUser_ViewBinding(ProfileUser target) {
    // The decor view is the lookup root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileUser_ViewBinding(ProfileUser target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.listMenuProfile = Utils.findRequiredViewAsType(source, R.id.listMenuProfile, "field 'listMenuProfile'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileUser target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listMenuProfile = null;
  }
}
