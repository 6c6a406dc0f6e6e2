/*
 * Binds CategoryModel items into CategoryViewHolder rows. createViewHolder inflates item_category
 * and wraps it, and bindView writes the model's title and routes taps on the row to the Listener
 * given at construction.
 */
package ir.qualanor.app.items.categories;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.qualanor.app.R;
import ir.qualanor.app.renderer.ViewRenderer;

public class CategoryViewRenderer extends ViewRenderer<CategoryModel, CategoryViewHolder> {

    public final Listener mListener;

    public CategoryViewRenderer(@NonNull Listener listener) {
        super(CategoryModel.class);
        mListener = listener;
    }

    @Override
    public void bindView(@NonNull CategoryModel model, @NonNull CategoryViewHolder holder) {
        holder.txtTitle.setText(model.getTitle());
        // The click listener is replaced on every bind, so a recycled row always reports the model
        // it currently shows rather than the one it showed before.
        holder.itemView.setOnClickListener(v -> mListener.onCategoryClicked(model));
    }

    @NonNull
    @Override
    public CategoryViewHolder createViewHolder(@Nullable ViewGroup parent) {
        return new CategoryViewHolder(inflate(R.layout.item_category, parent));
    }

    public interface Listener {
        void onCategoryClicked(@NonNull CategoryModel categoryModel);
    }
}
