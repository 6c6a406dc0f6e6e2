/*
 * Butter Knife binding for ProfileOrder: the constructor resolves the toolbar, the order list, the
 * swipe layout and the progress bar by id into the activity's fields, and unbind nulls them and
 * the target once.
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

public class ProfileOrder_ViewBinding implements Unbinder {
  public ProfileOrder target;

  @UiThread
  public ProfileOrder_ViewBinding(ProfileOrder target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the id is missing or holds another view type, so
   * the layout must contain all four.
   */
  @UiThread
  public ProfileOrder_ViewBinding(ProfileOrder target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.listArticle = Utils.findRequiredViewAsType(source, R.id.listArticle, "field 'listArticle'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileOrder target = this.target;
    // A second call throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listArticle = null;
    target.swipeLayout = null;
    target.progressLoading = null;
  }
}
