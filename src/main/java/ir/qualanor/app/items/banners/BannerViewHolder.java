/*
 * Holds the banner ImageView, found by the id imgBanner in the inflated item layout.
 */
package ir.qualanor.app.items.banners;

import android.view.View;
import android.widget.ImageView;

import ir.qualanor.app.R;
import ir.qualanor.app.renderer.ViewHolder;

public class BannerViewHolder extends ViewHolder {

    public final ImageView imgBanner;

    public BannerViewHolder(final View view) {
        super(view);

        // findViewById returns null if the layout has no view with this id.
        imgBanner = view.findViewById(R.id.imgBanner);
    }


}
