/*
 * Binds SliderModel slides into item_slider rows. createViewHolder inflates and wraps the layout,
 * and bindView loads the image through the caller's Picasso instance, sets the title and forwards
 * row taps to the Listener.
 */
package ir.qualanor.app.items.sliders;

import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;

import ir.qualanor.app.R;
import ir.qualanor.app.renderer.ViewRenderer;

public class SliderViewRenderer extends ViewRenderer<SliderModel, SliderViewHolder> {

    public final Listener mListener;
    public Picasso picasso;

    public SliderViewRenderer(@NonNull Listener listener, Picasso picasso) {
        super(SliderModel.class);
        mListener = listener;
        this.picasso = picasso;

        Log.i("picasso", "picasso: " + picasso);
    }

    @Override
    public void bindView(@NonNull SliderModel model, @NonNull SliderViewHolder holder) {
        // A new load for the same ImageView replaces any pending request, so a recycled slide
        // shows its current model's image rather than a late-arriving old one.
        picasso.load(model.getImage()).into(holder.imgSlide);

        holder.txtTitle.setText(model.getTitle());
        holder.itemView.setOnClickListener(v -> mListener.onSliderItemClicked(model));
    }

    @NonNull
    @Override
    public SliderViewHolder createViewHolder(@Nullable ViewGroup parent) {
        return new SliderViewHolder(inflate(R.layout.item_slider, parent));
    }

    public interface Listener {
        void onSliderItemClicked(@NonNull SliderModel model);
    }
}
