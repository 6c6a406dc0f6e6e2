/*
 * Lists basket entries in a RecyclerView with a single row layout, showing each product's title
 * and type, quantity, price and photo. onBindViewHolder fills a row and wires two actions. The
 * remove button reports the row position through the OnBasketItemCLick callback passed in by the
 * owner, and a tap elsewhere on the row opens ProductShow with the product id. The adapter never
 * changes the list itself, so acting on a removal is up to that callback.
 */
package ir.qualanor.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import ir.qualanor.app.ProductShow;
import ir.qualanor.app.R;
import ir.qualanor.app.model.Md_Basket;
import ir.qualanor.app.utils.Helpers;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class Adp_Basket extends RecyclerView.Adapter<Adp_Basket.ViewHolder> {

    /**
     * Held by reference; after the owner removes an entry it must notify the adapter so counts and
     * positions match the list.
     */
    public List<Md_Basket> md_baskets;
    public Picasso picasso;
    /**
     * Called only when a remove button is tapped, so it must be set by then.
     */
    public OnBasketItemCLick onBasketItemCLick;
    public Context context;

    public Adp_Basket(List<Md_Basket> md_baskets, OnBasketItemCLick onBasketItemCLick, Picasso picasso, Context context) {
        this.md_baskets = md_baskets;
        this.picasso = picasso;
        this.onBasketItemCLick = onBasketItemCLick;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return md_baskets.size();
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        final Md_Basket basket = md_baskets.get(position);
        // The label means amount, and the count is converted to text before formatting.
        holder.txtProductCount.setText(String.format("مقدار : %s", String.valueOf(basket.getProductCount())));
        // Joins the title and type with the type in parentheses; for example, title Shirt and type
        // Large give Shirt(Large).
        holder.txtProductTitle.setText(String.format("%s(%s)", basket.getProductTitle(), basket.getProductType()));
        // If the price is a floating value, the (int) cast drops its fraction, e.g. 1500.75 shows
        // as 1500; the result is followed by the toman currency word.
        holder.txtProductPrice.setText(String.format("%s تومان", Helpers.splitDigits((int) basket.getProductPrice())));
        picasso.load(basket.getProductPhoto()).into(holder.rateImage);

        // The callback gets the position captured at bind time, so after the list shrinks the
        // owner must rebind the rows (for example with notifyDataSetChanged) for later taps to
        // report current indices.
        holder.btnRemove.setOnClickListener(view -> onBasketItemCLick.onClick(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses this binding's basket entry, so the product opened is the one the row shows
                // now.
                Intent intent = new Intent(context, ProductShow.class);
                intent.putExtra("productId", basket.getProductId());
                context.startActivity(intent);
            }
        });
    }

    @NotNull
    @Override
    public Adp_Basket.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_basket, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public RoundedImageView rateImage;
        public TextView txtProductTitle;
        public TextView txtProductCount;
        public TextView txtProductPrice;
        public ImageButton btnRemove;


        /**
         * Finds all row views once when the holder is built.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            rateImage = itemView.findViewById(R.id.rateImage);
            txtProductTitle = itemView.findViewById(R.id.txtProductTitle);
            txtProductCount = itemView.findViewById(R.id.txtProductCount);
            txtProductPrice = itemView.findViewById(R.id.txtProductPrice);
            btnRemove = itemView.findViewById(R.id.btnRemove);
        }
    }

    /**
     * Receives the adapter position of the entry whose remove button was pressed.
     */
    public interface OnBasketItemCLick {
        void onClick(int position);
    }
}
