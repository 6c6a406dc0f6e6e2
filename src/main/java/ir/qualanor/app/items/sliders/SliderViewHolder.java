/*
 * Caches the slide ImageView and title TextView from an inflated slide row, so SliderViewRenderer
 * can load the image and set the text on each bind.
 */
package ir.qualanor.app.items.sliders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ir.qualanor.app.R;
import ir.qualanor.app.renderer.ViewHolder;

public class SliderViewHolder extends ViewHolder {

    public final ImageView imgSlide;
    public final TextView txtTitle;

    public SliderViewHolder(View itemView) {
        super(itemView);
        this.imgSlide = itemView.findViewById(R.id.imgSlide);
        this.txtTitle = itemView.findViewById(R.id.txtTitle);
    }
}
