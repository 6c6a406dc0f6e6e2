/*
 * Binds the three view fields of a product row holder to their views in the row layout, and clears
 * them again on unbind. The constructor looks up each view by id and type, and fails if one is
 * missing. unbind nulls the fields and throws if it is called a second time.
 */
package ir.qualanor.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.qualanor.app.R;

public class Adp_Products$ProductHolder_ViewBinding implements Unbinder {
  public Adp_Products.ProductHolder target;

  @UiThread
  public Adp_Products$ProductHolder_ViewBinding(Adp_Products.ProductHolder target, View source) {
    this.target = target;

    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adp_Products.ProductHolder target = this.target;
    // The target reference doubles as the bound flag, so a repeated unbind fails loudly instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.txtTitle = null;
    target.txtPrice = null;
  }
}
