/*
 * ButterKnife binder for ProductList. It looks up the five annotated views by id under a root view
 * and stores them in the activity's public fields. unbind nulls the same fields again.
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

public class ProductList_ViewBinding implements Unbinder {
  public ProductList target;

  @UiThread
  public ProductList_ViewBinding(ProductList target) {
    // With no root given, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductList_ViewBinding(ProductList target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has a different type.
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.listProducts = Utils.findRequiredViewAsType(source, R.id.listProducts, "field 'listProducts'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.listChild = Utils.findRequiredViewAsType(source, R.id.listChild, "field 'listChild'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductList target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLoading = null;
    target.toolbar = null;
    target.listProducts = null;
    target.swipeRefresh = null;
    target.listChild = null;
  }
}
