/*
 * Shows a list of slider photos as image rows in a RecyclerView. onCreateViewHolder inflates
 * row_product_slider and the ViewHolder finds imgSlide once. onBindViewHolder then has the shared
 * Picasso load the photo at that position into that view. The list is kept by reference, so the
 * owner must notify the adapter after changing it.
 */
package ir.qualanor.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import ir.qualanor.app.R;
import ir.qualanor.app.model.Md_Slider;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Shows a product's photos side by side in the product screen's slider.
 */
public class Adp_Product_Slider extends RecyclerView.Adapter<Adp_Product_Slider.ViewHolder> {

    public List<Md_Slider> md_sliders;
    public Picasso picasso;

    public Adp_Product_Slider(List<Md_Slider> md_sliders, Picasso picasso) {
        this.md_sliders = md_sliders;
        this.picasso = picasso;
    }

    @Override
    public int getItemCount() {
        return md_sliders.size();
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        // Picasso's into replaces any load still pending for a recycled ImageView, so an old photo
        // does not land in the new row.
        picasso.load(md_sliders.get(position).getPhoto()).into(holder.imgSlide);
    }

    @NotNull
    @Override
    public Adp_Product_Slider.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_slider, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imgSlide;

        public ViewHolder(View itemView) {
            super(itemView);
            imgSlide = itemView.findViewById(R.id.imgSlide);
        }
    }
}
