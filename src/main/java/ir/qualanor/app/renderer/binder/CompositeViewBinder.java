/*
 * Draws a composite item as an inflated layout whose inner list gets its own adapter, filled with
 * the child renderers registered here. Each holder comes from createCompositeViewHolder, which
 * wires a new adapter, a horizontal linear layout manager and, when havIndicator says so, the
 * indicator. bindView later swaps in the item's children and resets the indicator. Renderers are
 * copied into an adapter when a holder is created, so any registered afterwards do not reach
 * holders that already exist.
 */
package ir.qualanor.app.renderer.binder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.qualanor.app.renderer.CompositeViewHolder;
import ir.qualanor.app.renderer.CompositeViewModel;
import ir.qualanor.app.renderer.RendererRecyclerViewAdapter;
import ir.qualanor.app.renderer.ViewRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders a composite item as a layout holding an inner list, whose rows are drawn by the child
 * renderers registered here.
 */
public class CompositeViewBinder<M extends CompositeViewModel> extends ViewRenderer<M, CompositeViewHolder> {

    public final int mLayoutId;
    public final int mRecyclerViewId;
    public final List<ViewRenderer> mRenderers = new ArrayList<>();

    public CompositeViewBinder(int layoutId, int recyclerViewId, @NonNull Class<M> type) {
        super(type);
        mLayoutId = layoutId;
        mRecyclerViewId = recyclerViewId;
    }

    @NonNull
    public CompositeViewBinder<M> registerRenderer(@NonNull ViewRenderer renderer) {
        mRenderers.add(renderer);
        return this;
    }

    /**
     * Whether the layout carries a position indicator for the inner list.
     */
    public boolean havIndicator() {
        return false;
    }

    @NonNull
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
    }

    public CompositeViewHolder createCompositeViewHolder(@Nullable ViewGroup parent) {
        CompositeViewHolder holder = new CompositeViewHolder(inflate(mLayoutId, parent), mRecyclerViewId);
        RendererRecyclerViewAdapter adapter = new RendererRecyclerViewAdapter();
        // Copies the child renderers in order, so the inner adapter's view type numbers follow
        // their order here.
        for (ViewRenderer renderer : mRenderers) {
            adapter.registerRenderer(renderer);
        }
        holder.recyclerView.setLayoutManager(createLayoutManager());
        holder.recyclerView.setAdapter(adapter);
        if (havIndicator()) {
            holder.getRecyclerViewIndicator().setRecyclerView(holder.recyclerView);
        }
        return holder;
    }

    @NonNull
    @Override
    public CompositeViewHolder createViewHolder(@Nullable ViewGroup parent) {
        return createCompositeViewHolder(parent);
    }

    @Override
    public void bindView(@NonNull M model, @NonNull CompositeViewHolder holder) {
        // The cast holds because createCompositeViewHolder set this adapter on every holder this
        // binder makes.
        RendererRecyclerViewAdapter adapter = (RendererRecyclerViewAdapter) holder.recyclerView.getAdapter();
        adapter.setItems(model.getItems());
        // Needed because setItems only replaces the list; without the notify a reused holder keeps
        // showing the previous item's rows.
        adapter.notifyDataSetChanged();
        if (havIndicator()) {
            holder.getRecyclerViewIndicator().setCurrentPosition(0);
        }
    }
}
