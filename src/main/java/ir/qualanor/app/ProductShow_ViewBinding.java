/*
 * Looks up ProductShow's views in a source hierarchy, stores most of them into the activity's
 * fields, and wires three buttons to the activity's click handlers; unbind later reverses this.
 * The lookups use Butter Knife's required-view helpers, so a missing id or a wrong widget type
 * fails during construction with the field name in the message. The three clicked views are kept
 * in this object's own fields so that unbind can detach their listeners. A binding can be unbound
 * only once, because a second call finds target null and throws.
 */
package ir.qualanor.app;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.kingfisher.easyviewindicator.RecyclerViewIndicator;

import mehdi.sakout.fancybuttons.FancyButton;

public class ProductShow_ViewBinding implements Unbinder {
  public ProductShow target;

  public View btnAddCardView;

  public View btnShowMoreView;

  public View btnCommentMoreView;

  @UiThread
  public ProductShow_ViewBinding(ProductShow target) {
    // The one-argument form searches the activity's window decor view, so the activity's content
    // must already be in place when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductShow_ViewBinding(final ProductShow target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The castView call only checks that the view is a FancyButton; the view is kept as a plain
    // View, since only its click listener is touched afterwards.
    view = Utils.findRequiredView(source, R.id.btnAddCard, "field 'btnAddCard' and method 'onViewClicked'");
    Utils.castView(view, R.id.btnAddCard, "field 'btnAddCard'", FancyButton.class);
    btnAddCardView = view;
    // The debouncing listener lets one click through and drops further clicks until it resets, so
    // a fast double tap on add-card reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.listSlider = Utils.findRequiredViewAsType(source, R.id.listSlider, "field 'listSlider'", RecyclerView.class);
    target.recyclerViewIndicator = Utils.findRequiredViewAsType(source, R.id.recyclerViewIndicator, "field 'recyclerViewIndicator'", RecyclerViewIndicator.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    // shareButton, txtContainer, view and appBarLayout are checked for presence and type but not
    // stored, so removing any of them from the layout still makes binding fail.
    Utils.findRequiredViewAsType(source, R.id.shareButton, "field 'shareButton'", ImageButton.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.txtContainer, "field 'txtContainer'", LinearLayout.class);
    Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.txtText = Utils.findRequiredViewAsType(source, R.id.txtText, "field 'txtText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnShowMore, "field 'btnShowMore' and method 'onTvMoreClicked'");
    Utils.castView(view, R.id.btnShowMore, "field 'btnShowMore'", FancyButton.class);
    btnShowMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMoreClicked();
      }
    });
    target.listMore = Utils.findRequiredViewAsType(source, R.id.listMore, "field 'listMore'", RecyclerView.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btnCommentMore, "field 'btnCommentMore' and method 'onCommentClicked'");
    Utils.castView(view, R.id.btnCommentMore, "field 'btnCommentMore'", FancyButton.class);
    btnCommentMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentClicked();
      }
    });
    target.listCommentMore = Utils.findRequiredViewAsType(source, R.id.listCommentMore, "field 'listCommentMore'", RecyclerView.class);
    Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductShow target = this.target;
    // target doubles as the bound flag: it is cleared before anything else, so a later unbind
    // throws instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listSlider = null;
    target.recyclerViewIndicator = null;
    target.txtTitle = null;
    target.txtPrice = null;
    target.txtText = null;
    target.listMore = null;
    target.progressLoading = null;
    target.listCommentMore = null;

    // Listeners are removed through the views saved at bind time, because the activity has no
    // fields holding these three buttons.
    btnAddCardView.setOnClickListener(null);
    btnAddCardView = null;
    btnShowMoreView.setOnClickListener(null);
    btnShowMoreView = null;
    btnCommentMoreView.setOnClickListener(null);
    btnCommentMoreView = null;
  }
}
