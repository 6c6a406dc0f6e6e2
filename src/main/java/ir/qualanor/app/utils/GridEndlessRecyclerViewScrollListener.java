package ir.qualanor.app.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for more data whenever a grid is scrolled to within a few rows of its end.
 */
public class GridEndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    public final GridLayoutManager layoutManager;
    public final DataLoader dataLoader;
    /**
     * Set while a load the loader reported is pending; cleared once the item count grows.
     */
    public boolean loading;
    public int previousTotal;

    public GridEndlessRecyclerViewScrollListener(GridLayoutManager layoutManager, DataLoader dataLoader) {
        this.layoutManager = layoutManager;
        this.dataLoader = dataLoader;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        int total = layoutManager.getItemCount();
        if (loading && total > previousTotal) {
            loading = false;
        }
        int threshold = layoutManager.getSpanCount() * 2;
        if (!loading && layoutManager.findLastVisibleItemPosition() >= total - threshold) {
            previousTotal = total;
            loading = dataLoader.onLoadMore();
        }
    }

    public interface DataLoader {
        /**
         * Returns true when a load started, so the listener waits for new items before asking
         * again.
         */
        boolean onLoadMore();
    }
}
