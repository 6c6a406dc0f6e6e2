/*
 * Lists TbCategory entries either as vertical rows with a logo or as horizontal rows with only a
 * title, chosen once by typeList when the adapter is built. onCreateViewHolder picks the layout
 * from typeList, and the holder looks up the logo view only in the vertical case. onBindViewHolder
 * touches the logo under the same test. Tapping a category opens ProductList with its id and
 * title.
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

import com.squareup.picasso.Picasso;

import ir.qualanor.app.ProductList;
import ir.qualanor.app.R;
import ir.qualanor.app.database.TbCategory;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class Adp_Category extends RecyclerView.Adapter<Adp_Category.ViewHolder> {
    /**
     * 0 selects the vertical layout with a logo and 1 the horizontal one. Creation, holder setup
     * and binding all read it, so it should not change once rows exist.
     */
    public int typeList = 0;
    /**
     * Held by reference; changes made by the caller need a notify call on the adapter.
     */
    public List<TbCategory> categories;
    public Context context;

    public Adp_Category(List<TbCategory> categories, Context context, int typeList) {
        this.categories = categories;
        this.context = context;
        this.typeList = typeList;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        final TbCategory category = categories.get(position);
        holder.txtTitle.setText(category.getmTitle());

        // A logo is loaded only in the vertical layout and only when the photo is not empty; an
        // empty photo clears the logo a reused row may still show. getmPhoto() returning null
        // would throw here.
        if (typeList == 0 && !category.getmPhoto().equals("")) {
            Picasso.get().load(category.getmPhoto()).into(holder.imgLogo);
        } else if (typeList == 0) {
            Picasso.get().load((String) null).into(holder.imgLogo);
        }
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, ProductList.class);
            // The id and title are both sent as extras, under the keys categoryId and
            // categoryTitle.
            intent.putExtra("categoryId", category.getmId());
            intent.putExtra("categoryTitle", category.getmTitle());
            context.startActivity(intent);

        });
    }

    @NotNull
    @Override
    public Adp_Category.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The viewType argument is ignored, so all rows in one list share the layout that typeList
        // selects.
        View view = null;
        if (typeList == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_category_vertical, parent, false);
        } else if (typeList == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_category_horizontal, parent, false);
        }
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txtTitle;
        public ImageView imgLogo;

        public ViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            // Horizontal rows have no logo, so imgLogo stays null there, and bind code that
            // touches it must keep the typeList == 0 guard.
            if (typeList == 0) {
                imgLogo = itemView.findViewById(R.id.imgLogo);
            }
        }
    }
}
