/*
 * Watches a RecyclerView's scrolling and calls onLoadMore with the next page number when the user
 * nears the end of the list. The loading flag and previousTotal work as a latch. After a request
 * fires, no further request fires until the layout manager's item count grows past the count
 * recorded when the latch reopened.
 */
package ir.qualanor.app.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    public static String TAG = "EndlessRecyclerOnScrollListener";
    public int previousTotal = 0;
    public boolean loading = true;
    public int current_page = 1;
    public LinearLayoutManager mLinearLayoutManager;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

        // Starts true with previousTotal 0, so the first scroll over a non-empty list only records
        // the count. If a load adds no items, the latch stays closed and onLoadMore is not called
        // again.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        int visibleThreshold = 5;
        // Fires when the first visible position plus the attached children reaches within five of
        // the end. For example, total 20, 6 children and first visible 9 gives 14 <= 14.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            // Incremented before the call, so the first request asks for page 2.
            current_page++;
            onLoadMore(current_page);
            loading = true;
        }
    }

    public abstract void onLoadMore(int current_page);
}
