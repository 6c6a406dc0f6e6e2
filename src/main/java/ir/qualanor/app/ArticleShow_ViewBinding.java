/*
 * Looks up ArticleShow's toolbar, rounded image view, four text views and spinner by id under a
 * root view and stores them in its fields; unbind sets all seven back to null.
 */
package ir.qualanor.app;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

public class ArticleShow_ViewBinding implements Unbinder {
  public ArticleShow target;

  @UiThread
  public ArticleShow_ViewBinding(ArticleShow target) {
    // Uses the activity window's decor view as the root, so the lookup covers all of the window's
    // views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleShow_ViewBinding(ArticleShow target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the given field description when no view has that id or
    // the view is not of the given class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", RoundedImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtVisit = Utils.findRequiredViewAsType(source, R.id.txtVisit, "field 'txtVisit'", TextView.class);
    target.txtBody = Utils.findRequiredViewAsType(source, R.id.txtBody, "field 'txtBody'", TextView.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleShow target = this.target;
    // target is cleared before the fields, so a later unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imageView = null;
    target.txtTitle = null;
    target.txtDate = null;
    target.txtVisit = null;
    target.txtBody = null;
    target.progressLoading = null;
  }
}
