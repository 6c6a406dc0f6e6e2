/*
 * Renders ProductModel items as item_product rows. createViewHolder inflates and wraps the layout,
 * and bindView fills in the title, price and image, then forwards row taps to the Listener. The
 * Picasso and Helpers instances come from the caller and are kept in public fields that each bind
 * uses.
 */
package ir.qualanor.app.items.products;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;

import ir.qualanor.app.R;
import ir.qualanor.app.renderer.ViewRenderer;
import ir.qualanor.app.utils.Helpers;

public class ProductViewRenderer extends ViewRenderer<ProductModel, ProductViewHolder> {

    public final Listener mListener;
    public Picasso picasso;
    public Helpers helpers;


    public ProductViewRenderer(@NonNull Listener listener, Picasso picasso, Helpers helpers) {
        super(ProductModel.class);
        mListener = listener;
        this.picasso = picasso;
        this.helpers = helpers;
    }

    @Override
    public void bindView(@NonNull ProductModel model, @NonNull ProductViewHolder holder) {
        // A limit of 50 is passed to helpers.truncateTitle together with the title.
        holder.txtTitle.setText(helpers.truncateTitle(model.getTitle(), 50));
        // The price goes through Helpers.splitDigits and is placed before the currency label in
        // the format string.
        holder.txtPrice.setText(String.format("%s تومان", Helpers.splitDigits(model.getPrice())));
        // Each bind starts a new Picasso load into imgLogo, so a recycled row ends up with the
        // image of its current model.
        picasso.load(model.getImage()).into(holder.imgLogo);
        holder.itemView.setOnClickListener(v -> mListener.onProductClicked(model));
    }

    @NonNull
    @Override
    public ProductViewHolder createViewHolder(@Nullable ViewGroup parent) {
        return new ProductViewHolder(inflate(R.layout.item_product, parent));
    }

    public interface Listener {
        void onProductClicked(@NonNull ProductModel model);
    }

}
