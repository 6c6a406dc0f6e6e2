/*
 * Binds ProductComment's view fields and its create-comment button click, and undoes both on
 * unbind. The constructor looks up each view by id under the given root and throws if one is
 * missing or has the wrong type. It routes taps on btnCreateComment to onViewClicked. unbind
 * clears the four view fields and detaches the click listener, and can be called only once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ProductComment_ViewBinding implements Unbinder {
  public ProductComment target;

  public View btnCreateCommentView;

  @UiThread
  public ProductComment_ViewBinding(ProductComment target) {
    // The decor view is the search root, so the layout must be inflated before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductComment_ViewBinding(final ProductComment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The app bar is checked for presence and type but is not stored anywhere.
    Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.listComments = Utils.findRequiredViewAsType(source, R.id.listComments, "field 'listComments'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btnCreateComment, "field 'btnCreateComment' and method 'onViewClicked'");
    // The cast only checks that the button is a FloatingActionButton. The view is kept as a plain
    // View so unbind can detach its listener.
    Utils.castView(view, R.id.btnCreateComment, "field 'btnCreateComment'", FloatingActionButton.class);
    btnCreateCommentView = view;
    // DebouncingOnClickListener drops rapidly repeated taps, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductComment target = this.target;
    // A second unbind call throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listComments = null;
    target.swipeLayout = null;
    target.progressLoading = null;

    // Removing the listener stops the button from calling into the activity after unbind.
    btnCreateCommentView.setOnClickListener(null);
    btnCreateCommentView = null;
  }
}
