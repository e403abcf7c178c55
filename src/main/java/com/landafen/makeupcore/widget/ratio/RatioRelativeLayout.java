/*
 * A RelativeLayout measured through a RatioHelper. Its setters write the helper's ratio, mode and
 * dependSide fields directly, then request a new layout so that onMeasure runs the helper again
 * with the new values.
 */
package com.landafen.makeupcore.widget.ratio;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import unnamed.RatioHelper;

public class RatioRelativeLayout extends RelativeLayout implements RatioHelper.Host {
    public RatioHelper ratioHelper;

    public final void setRatio(int i) {
        RatioHelper ratioHelper = this.ratioHelper;
        // Only acts when ratio or mode differ, so repeat calls with the same value cause no extra
        // layout pass.
        if (i != ratioHelper.ratio || 1 != ratioHelper.mode) {
            ratioHelper.ratio = i;
            ratioHelper.mode = 1;
            // requestLayout reruns onMeasure and with it the helper, and invalidate redraws with
            // the new size.
            requestLayout();
            invalidate();
        }
    }

    public void setDependSide(int i) {
        RatioHelper ratioHelper = this.ratioHelper;
        if (i != ratioHelper.dependSide) {
            ratioHelper.dependSide = i;
            requestLayout();
            invalidate();
        }
    }

    @Override
    public final void measureSuper(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.ratioHelper.measure(this, widthMeasureSpec, heightMeasureSpec);
    }

    public RatioRelativeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.ratioHelper = new RatioHelper(context, attributeSet, this);
    }
}
