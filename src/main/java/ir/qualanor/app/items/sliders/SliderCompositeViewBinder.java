/*
 * Sets up a nested horizontal RecyclerView for SliderCompositeViewModel. It builds an unreversed
 * horizontal linear layout manager and reports that an indicator is wanted. On holder creation it
 * attaches a LinearSnapHelper so scrolling settles on one item, plus a scroll listener that keeps
 * the holder's indicator in step with the settled item. The layout and RecyclerView ids come from
 * the caller and are passed to the base binder.
 */
package ir.qualanor.app.items.sliders;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import ir.qualanor.app.renderer.CompositeViewHolder;
import ir.qualanor.app.renderer.binder.CompositeViewBinder;

public class SliderCompositeViewBinder extends CompositeViewBinder<SliderCompositeViewModel> {

    public SliderCompositeViewBinder(int layoutId, int recyclerViewId, @NonNull Class<SliderCompositeViewModel> clazz) {
        super(layoutId, recyclerViewId, clazz);
    }

    @Override
    public boolean havIndicator() {
        return true;
    }

    @Override
    public @NonNull RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
    }

    @Override
    public CompositeViewHolder createCompositeViewHolder(@Nullable ViewGroup parent) {
        CompositeViewHolder holder = super.createCompositeViewHolder(parent);
        LinearSnapHelper helper = new LinearSnapHelper();
        helper.attachToRecyclerView(holder.recyclerView);

        holder.getRecyclerView().addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(
                            @NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // The indicator moves only once scrolling stops, after the snap has
                        // settled. findFirstCompletelyVisibleItemPosition then gives the snapped
                        // item, or RecyclerView.NO_POSITION (-1) if no item is fully visible.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                           int pos = ((LinearLayoutManager) recyclerView.getLayoutManager())
                                   .findFirstCompletelyVisibleItemPosition();
                           holder.getRecyclerViewIndicator().setCurrentPosition(pos);
                        }
                    }
                });

        return holder;
    }
}
