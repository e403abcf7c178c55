/*
 * Changes nested fling handling for a vertical scroll view: a fling from a nested child is first
 * offered to ancestors, and if none takes it, this view passes it on and flings itself only when
 * it can still move that way, always reporting the fling as consumed.
 */
package com.landafen.makeupmaterialcenter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public class MTNestedScrollView extends NestedScrollView {

    public MTNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }


    @Override
    public final boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // 只有在当前方向上还能滚动时才自行处理 fling
        boolean flag = (getScrollY() > 0 || velocityY > 0.0f) && (getScrollY() < getScrollRange() || velocityY < 0.0f);
        if (!dispatchNestedPreFling(0.0f, velocityY)) {
            dispatchNestedFling(0.0f, velocityY, flag);
            if (flag) {
                fling((int) velocityY);
            }
        }
        return true;
    }


    private int getScrollRange() {
        int scrollRange = 0;
        if (getChildCount() > 0) {
            View child = this.getChildAt(0);
            // Scroll range is the first child's height minus the padded viewport, not below 0;
            // e.g. a 1500 px child in a 1000 px view with 50 px top and bottom padding gives 600.
            scrollRange = Math.max(0, child.getHeight() - (this.getHeight() - this.getPaddingBottom() - this.getPaddingTop()));
        }
        return scrollRange;
    }
}
