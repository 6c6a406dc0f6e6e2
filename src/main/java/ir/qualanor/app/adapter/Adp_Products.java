/*
 * Fills a RecyclerView with product rows, plus placeholder rows for an empty state and a loading
 * indicator. getItemViewType turns each item's type_view into a row kind, and onCreateViewHolder
 * inflates the matching layout for that kind. onBindViewHolder fills only product rows, through
 * ProductHolder.setInfo. Product rows use a vertical or horizontal layout according to
 * orientationType. They load their image through the shared Picasso instance and start the product
 * screen on tap, using the stored context.
 */
package ir.qualanor.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import ir.qualanor.app.ProductShow;
import ir.qualanor.app.R;
import ir.qualanor.app.model.Md_Products;
import ir.qualanor.app.utils.Helpers;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class Adp_Products extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Md_Products> md_products;
    /**
     * 0 selects the row_product layout; any other value selects the horizontal layout.
     */
    public int orientationType;
    public Picasso picasso;
    public Helpers helpers;
    /**
     * Row-type code for product rows. getItemViewType and onCreateViewHolder both compare against
     * it, so it must stay different from the codes 1 and 2 used for loading and empty rows.
     */
    public int viewType = 0;
    public Context context;

    public Adp_Products(List<Md_Products> md_products, Picasso picasso, Context context, int orientationType, Helpers helpers) {
        this.md_products = md_products;
        this.picasso = picasso;
        this.orientationType = orientationType;
        this.context = context;
        this.helpers = helpers;
    }

    @Override
    public int getItemCount() {
        return md_products.size();
    }

    @Override
    public int getItemViewType(int position) {
        // type_view 0 maps to the product code, 2 to the empty row, and anything else to 1, the
        // loading row. For example, type_view 5 yields 1 and so a LoadHolder.
        return md_products.get(position).getType_view() == 0 ? viewType : md_products.get(position).getType_view() == 2 ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // Empty and loading rows show fixed layouts, so only product rows need data bound. The
        // cast holds because onCreateViewHolder builds a ProductHolder for this same code.
        if (type == viewType) {
            ProductHolder productHolder = (ProductHolder) holder;
            Md_Products model = md_products.get(position);
            productHolder.setInfo(model, this.picasso);
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == this.viewType) {
            if (orientationType == 0)
                viewHolder = new ProductHolder(inflater.inflate(R.layout.row_product, parent, false));
            else
                viewHolder = new ProductHolder(inflater.inflate(R.layout.row_product_horizintal, parent, false));
        }
        else if(viewType == 2) {
            viewHolder = new EmptyHolder(inflater.inflate(R.layout.view_empty, parent, false));
        }
        else {
            viewHolder = new LoadHolder(inflater.inflate(R.layout.item_progressbar, parent, false));
        }
        return viewHolder;
    }


    public class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }

    public class ProductHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgLogo)
        public ImageView imgLogo;
        @BindView(R.id.txtTitle)
        public TextView txtTitle;
        @BindView(R.id.txtPrice)
        public TextView txtPrice;

        public ProductHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void setInfo(Md_Products item, Picasso picasso) {
            // Titles are cut by truncateTitle at 50; splitDigits groups the price digits, and the
            // Toman currency word follows them.
            txtTitle.setText(helpers.truncateTitle(item.getTitle(), 50));
            txtPrice.setText(String.format("%s تومان", Helpers.splitDigits(item.getPrice())));
            picasso
                    .load(item.getImage())
                    .into(imgLogo);
            // The listener is set again on every bind, so a recycled row opens the product it now
            // shows and not an earlier one.
            itemView.setOnClickListener(view -> openProduct(item, view));
        }

        public void openProduct(Md_Products item, View view) {
            // The product screen receives the category and product ids as extras under these two
            // keys.
            Intent detail = new Intent(context, ProductShow.class);
            detail.putExtra("categoryId", item.getCategory_id());
            detail.putExtra("productId", item.getId());
            context.startActivity(detail);
        }
    }

    public class LoadHolder extends RecyclerView.ViewHolder {
        public LoadHolder(View view) {
            super(view);
        }
    }
}
