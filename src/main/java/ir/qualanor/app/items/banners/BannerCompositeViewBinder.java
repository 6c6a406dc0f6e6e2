/*
 * Lays out the items of a banner composite in a two-column grid. Positions 0, 3 and 6 fill a whole
 * row, and every other position takes one column.
 */
package ir.qualanor.app.items.banners;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.qualanor.app.renderer.binder.CompositeViewBinder;

public class BannerCompositeViewBinder extends CompositeViewBinder<BannerCompositeViewModel> {

    public BannerCompositeViewBinder(int layoutRes, int recyclerViewId, @NonNull Class<BannerCompositeViewModel> modelClass) {
        super(layoutRes, recyclerViewId, modelClass);
    }

    @NonNull
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 2 spans, position 0 takes a full row, 1 and 2 share the next row, 3 is
                // full, 4 and 5 share a row and 6 is full. From position 7 on, every item takes
                // half a row.
                switch (position) {
                    case 0:
                    case 3:
                    case 6:
                        return 2;
                    default:
                        return 1;
                }
            }
        });
        return layoutManager;
    }

}
