/*
 * Shows Md_Order_Product entries in a RecyclerView, mixing placeholder rows with product rows.
 * getItemViewType reduces each model view type to 0 or 1, and onCreateViewHolder inflates
 * view_empty or row_order_product to match. onBindViewHolder fills a product row with its title,
 * price and count, and rows are not clickable.
 */
package ir.qualanor.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.qualanor.app.R;
import ir.qualanor.app.model.Md_Order_Product;
import ir.qualanor.app.utils.Helpers;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class Adp_Order_Product extends RecyclerView.Adapter<Adp_Order_Product.ViewHolder> {

    /**
     * Held by reference; a caller that changes it must notify the adapter.
     */
    public List<Md_Order_Product> md_order_products;

    public Adp_Order_Product(List<Md_Order_Product> md_order_products) {
        this.md_order_products = md_order_products;
    }

    @Override
    public int getItemCount() {
        return md_order_products.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A type of 0 stays 0 and any other value, such as 2, becomes 1.
        return md_order_products.get(position).getViewType() == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        final Md_Order_Product order_product = md_order_products.get(position);
        // Only a model type of exactly 1 is filled in, because view_empty rows have null holder
        // fields.
        if (order_product.getViewType() == 1) {
            holder.tvTitle.setText(order_product.getTitle());
            // The price goes through Helpers.splitDigits and is followed by the toman currency
            // word.
            holder.tvProductPrice.setText(String.format("%s تومان", Helpers.splitDigits(order_product.getPrice())));
            holder.tvProductCount.setText(order_product.getCount());
        }
    }

    @NotNull
    @Override
    public Adp_Order_Product.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = null;
        // Type 0 gets the empty layout; any other type gets the product row.
        if (viewType == 0)
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_empty, parent, false);
        else
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order_product, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTitle;
        public TextView tvProductPrice;
        public TextView tvProductCount;

        /**
         * Looks up the three text views once per holder.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvProductPrice = itemView.findViewById(R.id.tvProductPrice);
            tvProductCount = itemView.findViewById(R.id.tvProductCount);
        }
    }
}
