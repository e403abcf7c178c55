/*
 * A LinearLayoutManager that catches, prints and logs exceptions thrown while scrolling vertically
 * or laying out children. It also adds scrolling an item to the middle of the list. Smooth scrolls
 * run through one cached MTSmoothScroller, which is tied to a RecyclerView through a weak
 * reference and rebuilt when a different RecyclerView asks for a scroll.
 */
package com.landafen.makeupcore.widget.recyclerview.layoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import unnamed.MTSmoothScroller;
import unnamed.ScrollConfig;
import unnamed.XLog;

public class MTLinearLayoutManager extends LinearLayoutManager {
    /**
     * A positive value overwrites the shared static ScrollConfig.flingSpeed before each smooth
     * scroll, and the default 0 leaves that value as it is.
     */
    public float flingSpeed = 0.0f;
    public MTSmoothScroller smoothScroller = null;
    public WeakReference<RecyclerView> recyclerViewRef;

    @Override
    public final int scrollVerticallyBy(int i, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            return super.scrollVerticallyBy(i, recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
            XLog.error("LinearLayoutManager", "scrollVerticallyBy===>>RecycierView又崩了", null);
            // Returning 0 reports that no distance was scrolled by this call.
            return 0;
        }
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
            XLog.error("LinearLayoutManager", "onLayoutChildren===>>RecycierView又崩了", null);
        }
    }

    /**
     * Vertical by default.
     */
    public MTLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    public MTLinearLayoutManager(Context context, int i) {
        super(context, i, false);
    }

    /** Scrolls the item at position to the middle of the list. */
    public void scrollToPositionCenter(int position) {
        // If the item is not laid out, findViewByPosition gives null and its size counts as 0, so
        // its leading edge lands at the middle. Example: list height 1000 and child height 200
        // give an offset of (1000-200)/2 = 400, which centers the child.
        View child = findViewByPosition(position);
        int childSize = child == null ? 0 : (getOrientation() == HORIZONTAL ? child.getWidth() : child.getHeight());
        int size = getOrientation() == HORIZONTAL ? getWidth() : getHeight();
        scrollToPositionWithOffset(position, (size - childSize) / 2);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int i) {
        if (this.flingSpeed > 0.0f) {
            ScrollConfig.flingSpeed = this.flingSpeed;
        }
        // Reuse the cached scroller while it belongs to the same RecyclerView
        MTSmoothScroller mTSmoothScroller = (this.recyclerViewRef == null || this.recyclerViewRef.get() != recyclerView) ? null : this.smoothScroller;
        if (mTSmoothScroller == null) {
            mTSmoothScroller = new MTSmoothScroller(this, recyclerView.getContext());
            if (this.recyclerViewRef != null) {
                this.recyclerViewRef.clear();
            }
            // The old reference is cleared and replaced, so the cache follows the RecyclerView of
            // the latest call.
            this.recyclerViewRef = new WeakReference<>(recyclerView);
            this.smoothScroller = mTSmoothScroller;
        }
        mTSmoothScroller.setTargetPosition(i);
        startSmoothScroll(mTSmoothScroller);
    }
}
