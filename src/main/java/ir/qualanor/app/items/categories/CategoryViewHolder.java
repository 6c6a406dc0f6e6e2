/*
 * Holds the title TextView looked up once from an inflated category row, so CategoryViewRenderer
 * can set text on each bind without searching the view tree again.
 */
package ir.qualanor.app.items.categories;

import android.view.View;
import android.widget.TextView;

import ir.qualanor.app.R;
import ir.qualanor.app.renderer.ViewHolder;

public class CategoryViewHolder extends ViewHolder {

    public final TextView txtTitle;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        this.txtTitle = itemView.findViewById(R.id.txtTitle);
    }
}
