/*
 * Caches the title TextView and the FancyButton show-more button from an inflated section row, so
 * SectionViewRenderer can bind text and a click listener without repeated lookups.
 */
package ir.qualanor.app.items.sections;

import android.view.View;
import android.widget.TextView;

import ir.qualanor.app.R;
import ir.qualanor.app.renderer.ViewHolder;

import mehdi.sakout.fancybuttons.FancyButton;

public class SectionViewHolder extends ViewHolder {

    public final TextView txtTitle;
    public final FancyButton btnShowMore;

    public SectionViewHolder(View itemView) {
        super(itemView);

        this.txtTitle = itemView.findViewById(R.id.txtTitle);
        this.btnShowMore = itemView.findViewById(R.id.btnShowMore);
    }
}
