/*
 * Looks up a product card's logo, title and price views once when the holder is made, so binding
 * code can set them without searching the row again.
 */
package ir.qualanor.app.items.products;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ir.qualanor.app.R;
import ir.qualanor.app.renderer.ViewHolder;

public class ProductViewHolder extends ViewHolder {

    public final ImageView imgLogo;
    public final TextView txtTitle;
    public final TextView txtPrice;

    public ProductViewHolder(View itemView) {
        super(itemView);
        this.imgLogo = itemView.findViewById(R.id.imgLogo);
        this.txtTitle = itemView.findViewById(R.id.txtTitle);
        this.txtPrice = itemView.findViewById(R.id.txtPrice);
    }
}
