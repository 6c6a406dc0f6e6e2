/*
 * Renders a BannerModel into a BannerViewHolder. createViewHolder inflates item_banner, and
 * bindView loads the model's image into the holder's ImageView with the injected Picasso. It also
 * sends a click anywhere on the item to the Listener, together with that model.
 */
package ir.qualanor.app.items.banners;

import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;

import ir.qualanor.app.R;
import ir.qualanor.app.renderer.ViewRenderer;

public class BannerViewRenderer extends ViewRenderer<BannerModel, BannerViewHolder> {

    /**
     * Callback that receives the model of the banner that was clicked.
     */
    public interface Listener {
        void onBannerItemClicked(@NonNull BannerModel viewModel);


    }

    public final Listener mListener;
    public Picasso picasso;

    public BannerViewRenderer(@NonNull Listener listener, Picasso picasso) {
        super(BannerModel.class);
        this.mListener = listener;
        this.picasso = picasso;

        Log.i("picasso", "picasso: " + picasso);

    }

    @Override
    public void bindView(@NonNull final BannerModel model, @NonNull final BannerViewHolder viewHolder) {

        // When a recycled holder is rebound, this starts a new load into the same ImageView, and
        // Picasso cancels any earlier request for that view.
        picasso.load(model.getImage()).into(viewHolder.imgBanner);

        // The lambda captures the model from this bind and replaces any earlier listener, so a
        // recycled view reports the item it was most recently bound to.
        viewHolder.itemView.setOnClickListener(view -> mListener.onBannerItemClicked(model));


    }

    @NonNull
    @Override
    public BannerViewHolder createViewHolder(@Nullable ViewGroup parent) {
        return new BannerViewHolder(inflate(R.layout.item_banner, parent));
    }
}
