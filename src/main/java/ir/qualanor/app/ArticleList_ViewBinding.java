/*
 * Looks up ArticleList's toolbar, recycler view, swipe layout and spinner by id under a root view
 * and stores them in its fields; unbind sets them back to null. The one-argument constructor takes
 * the activity window's decor view as root, so the activity's content must already be set when it
 * runs.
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

public class ArticleList_ViewBinding implements Unbinder {
  public ArticleList target;

  @UiThread
  public ArticleList_ViewBinding(ArticleList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleList_ViewBinding(ArticleList target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.listArticle = Utils.findRequiredViewAsType(source, R.id.listArticle, "field 'listArticle'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleList target = this.target;
    // Clearing target first makes a second unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listArticle = null;
    target.swipeLayout = null;
    target.progressLoading = null;
  }
}
