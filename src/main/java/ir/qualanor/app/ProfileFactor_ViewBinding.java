/*
 * Looks up ProfileFactor's toolbar, list, swipe layout and progress bar in a view hierarchy and
 * stores them in the activity's fields; no click handlers are bound here. Required lookups fail at
 * construction if an id is missing or has the wrong type. unbind nulls the four fields once and
 * throws if called again.
 */
package ir.qualanor.app;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProfileFactor_ViewBinding implements Unbinder {
  public ProfileFactor target;

  @UiThread
  public ProfileFactor_ViewBinding(ProfileFactor target) {
    // Uses the window decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileFactor_ViewBinding(ProfileFactor target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.listArticle = Utils.findRequiredViewAsType(source, R.id.listArticle, "field 'listArticle'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFactor target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listArticle = null;
    target.swipeLayout = null;
    target.progressLoading = null;
  }
}
