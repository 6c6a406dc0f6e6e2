package ir.qualanor.app.renderer;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list whose rows are drawn by the renderer registered for each item's class; the view type is
 * the renderer's position.
 */
public class RendererRecyclerViewAdapter extends RecyclerView.Adapter<ViewHolder> {

    public final List<ViewRenderer> mRenderers = new ArrayList<>();
    public final List<ViewModel> mItems = new ArrayList<>();

    public void registerRenderer(@NonNull ViewRenderer renderer) {
        mRenderers.add(renderer);
    }

    /**
     * Copies the items, so the caller may clear or refill its own list before notifying.
     */
    public void setItems(@NonNull List<? extends ViewModel> items) {
        mItems.clear();
        mItems.addAll(items);
    }

    @Override
    public int getItemViewType(int position) {
        ViewModel item = mItems.get(position);
        for (int i = 0; i < mRenderers.size(); i++) {
            if (mRenderers.get(i).getType().isInstance(item)) {
                return i;
            }
        }
        throw new IllegalStateException("No renderer registered for " + item.getClass().getName());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewRenderer renderer = mRenderers.get(viewType);
        renderer.setContext(parent.getContext());
        return renderer.createViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        mRenderers.get(getItemViewType(position)).bindView(mItems.get(position), holder);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
