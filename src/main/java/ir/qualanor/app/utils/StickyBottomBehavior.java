/*
 * Keeps a child view pinned to the parent's bottom edge until an anchor view, found by id, scrolls
 * above that point. After that the child rides on the anchor's top. On each vertical nested
 * pre-scroll it repositions the child and sets its side margins. The margins shrink to zero while
 * the child is pinned and grow up to mNotStickyMargin as the anchor rises.
 */
package ir.qualanor.app.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

public class StickyBottomBehavior extends CoordinatorLayout.Behavior {

    public int mAnchorId;
    public Integer mNotStickyMargin;

    public StickyBottomBehavior(int id, int margin) {
        this.mAnchorId = id;
        this.mNotStickyMargin = margin;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Only vertical nested scrolls go on to reach onNestedPreScroll.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // consumed is never written, so the scrolling view still receives the whole scroll.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        View anchor = coordinatorLayout.findViewById(mAnchorId);

        int[] anchor_coord = new int[2];
        anchor.getLocationInWindow(anchor_coord);

        int parent_bottom = coordinatorLayout.getBottom();

        // With parent bottom 1000, a child 100 tall and anchor top 850, y = min(850, 900) = 850.
        child.setY(
                Math.min(
                        anchor_coord[1], // anchor top coordinate
                        parent_bottom - child.getHeight() // or bottom of the screen
                )
        );
        // margin between bottom of the screen and anchor used in child's x calculations
        int anchor_view_bottom = parent_bottom - anchor_coord[1] - child.getHeight();
        // Clamped so the margins never go negative once the child is pinned; an anchor top of 950
        // gives -50 and so 0.
        anchor_view_bottom = Math.max(anchor_view_bottom, 0);

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        // In the 850 case, 1000 - 850 - 100 = 50, so both side margins become min(50,
        // mNotStickyMargin).
        lp.leftMargin = Math.min(anchor_view_bottom, mNotStickyMargin);
        lp.rightMargin = Math.min(anchor_view_bottom, mNotStickyMargin);
        child.setLayoutParams(lp);
    }
}
