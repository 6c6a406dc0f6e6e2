/*
 * Binds SectionModel items into item_section rows. createViewHolder inflates and wraps the layout,
 * and bindView sets the title and hooks the show-more button to the Listener.
 */
package ir.qualanor.app.items.sections;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.qualanor.app.R;
import ir.qualanor.app.renderer.ViewRenderer;

public class SectionViewRenderer extends ViewRenderer<SectionModel, SectionViewHolder> {

    public final Listener mListener;

    public SectionViewRenderer(@NonNull Listener listener) {
        super(SectionModel.class);
        mListener = listener;
    }

    @Override
    public void bindView(@NonNull SectionModel model, @NonNull SectionViewHolder holder) {
        holder.txtTitle.setText(model.getTitle());
        // Only btnShowMore reacts to taps, not the whole row. Its listener is reset on each bind,
        // so a recycled row reports its current model.
        holder.btnShowMore.setOnClickListener(view -> mListener.onBtnShowMoreClicked(model));
    }

    @NonNull
    @Override
    public SectionViewHolder createViewHolder(@Nullable ViewGroup parent) {
        return new SectionViewHolder(inflate(R.layout.item_section, parent));
    }

    public interface Listener {
        void onBtnShowMoreClicked(@NonNull SectionModel model);
    }
}
