/*
 * A LinearLayoutManager that catches and logs exceptions from vertical scrolling and child layout,
 * and turns off predictive item animations. It smooth scrolls with a ScaledSmoothScroller whose
 * duration grows linearly with dx. smoothScrollToPosition estimates how far the list has scrolled
 * from the first visible position and the first child's height, and the scroller turns that
 * estimate into a time scale.
 */
package com.landafen.makeupcore.widget.recyclerview.layoutmanager;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;

import unnamed.DensityUtils;
import unnamed.XLog;

public class MakeupLinearLayoutManager extends LinearLayoutManager {
    /**
     * Milliseconds allotted per estimated distance once that distance reaches the short-distance
     * threshold; the constructor sets it to 150.
     */
    public int fallbackSpeed;

    public final class ScaledSmoothScroller extends LinearSmoothScroller {
        public final float baseDistance;
        public final float scaledDistance;

        @Override
        protected final int calculateTimeForScrolling(int dx) {
            // Time is dx scaled by scaledDistance/baseDistance. Example: a base of 120 px and a
            // scale of 40 give 80 ms for dx 240.
            return (int) (((float) dx) / this.baseDistance * this.scaledDistance);
        }

        @Override
        public final PointF computeScrollVectorForPosition(int targetPosition) {
            return MakeupLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        /**
         * Returns dp per pixel, e.g. 1/3 at density 3.0.
         */
        @Override
        protected final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            return 1.0f / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, displayMetrics);
        }

        @Override
        protected final int getVerticalSnapPreference() {
            // -1 is LinearSmoothScroller.SNAP_TO_START, which aligns the target item's top with
            // the list's top.
            return -1;
        }

        public ScaledSmoothScroller(Context context, int i, int fallbackSpeed) {
            super(context);
            this.baseDistance = (float) i;
            // f converts pixels to dp. Below 70 times the density (truncated to int), the scale is
            // the distance in dp, truncated. Example: at density 3, i = 120 px is below 210,
            // giving a scale of 40. From the threshold on, fallbackSpeed is used.
            float f = 1.0f / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, context.getResources().getDisplayMetrics());
            // Short distances scale with the pixel size, longer ones use the fallback speed
            this.scaledDistance = i < ((int) DensityUtils.getDensity(context)) * 70 ? (float) ((int) (f * ((float) Math.abs(i)))) : (float) fallbackSpeed;
        }
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int i) {
        View childAt = recyclerView.getChildAt(0);
        // With no child laid out, no scroll is started.
        if (childAt != null) {
            Context context = recyclerView.getContext();
            int height = childAt.getHeight();
            // Estimates the scrolled distance as first visible position times first child height,
            // and uses the child height alone at position 0. Example: position 5 and height 100 px
            // give 500 px, which is over 210 at density 3, so a 1000 px scroll takes 1000/500*150
            // = 300 ms.
            int abs = Math.abs(findFirstVisibleItemPosition() * height);
            if (abs != 0) {
                height = abs;
            }
            ScaledSmoothScroller scaledSmoothScroller = new ScaledSmoothScroller(context, height, this.fallbackSpeed);
            scaledSmoothScroller.setTargetPosition(i);
            startSmoothScroll(scaledSmoothScroller);
        }
    }

    @Override
    public final int scrollVerticallyBy(int i, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            return super.scrollVerticallyBy(i, recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
            XLog.error("LinearLayoutManager", "scrollVerticallyBy===>>RecyclerView又崩了", null);
            return 0;
        }
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
            XLog.error("LinearLayoutManager", "onLayoutChildren===>>RecyclerView又崩了", null);
        }
    }

    public MakeupLinearLayoutManager(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        this.fallbackSpeed = 150;
    }

    @Override
    public final boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
