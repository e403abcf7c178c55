package com.landafen.makeupcore.widget;


import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.WeakHashMap;

import unnamed.ViewAnimatorWrapper;
import com.landafen.beautymakeup.selfiecamera.R;
import unnamed.ViewCompatTags;

/**
 * Layout which will lay-out a set of buttons. The {@code orientation} attribute changes
 * depending on how much width is available.
 */
public class ButtonBarLayout extends LinearLayout {

    /**
     * Whether the current configuration allows stacking.
     */
    public boolean allowStacking;
    /**
     * Width from the last measure pass while stacking is allowed; starts at -1 so the first pass
     * always counts as "wider" and unstacks.
     */
    public int stackedWidth = -1;

    public ButtonBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.ButtonBarLayout);

        final int[] styleAttrs = R.styleable.ButtonBarLayout;
        // When true, the buttons will automatically stack once the container becomes smaller
        // than the combined width of the buttons
        allowStacking = ta.getBoolean(0, false);

        ta.recycle();
    }

    /**
     * Stacked means vertical and right-aligned. The spacer becomes GONE so it takes no room in the
     * column, and INVISIBLE side by side so it still holds space.
     */
    private void setStacked(final boolean stacked) {
        setOrientation(stacked ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        setGravity(stacked ? Gravity.RIGHT : Gravity.BOTTOM);

        final View spacer = findViewById(R.id.spacer);
        if (spacer != null) {
            spacer.setVisibility(stacked ? View.GONE : View.INVISIBLE);
        }

        // Reverse the child order
        for (int i = getChildCount() - 2; i >= 0; i--) {
            // Starting at the second-to-last child, each call moves one child to the end. For A B
            // C: i=1 gives A C B, then i=0 gives C B A. A second call restores the order.
            bringChildToFront(getChildAt(i));
        }
    }

    public final boolean isStacked() {
        return getOrientation() == LinearLayout.VERTICAL;
    }

    public void setAllowStacking(boolean allowStacking) {
        if (this.allowStacking != allowStacking) {
            this.allowStacking = allowStacking;
            // Turning stacking off while vertical must unstack here, because onMeasure only
            // unstacks while stacking is allowed.
            if (!this.allowStacking && getOrientation() == LinearLayout.VERTICAL) {
                setStacked(false);
            }
            requestLayout();
        }
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);

        if (allowStacking) {
            // Once stacked, the bar only unstacks when the width grows past the last recorded
            // width. It then re-tests side by side.
            if (measuredWidth > stackedWidth) {
                // If the measuredWidth is  > than the last recorded width, make sure to un-stack
                if (isStacked()) {
                    setStacked(false);
                }
            }
            // Update our recorded width
            stackedWidth = measuredWidth;
        }

        boolean needsRemeasure = false;

        // Let the system measure everything...
        final int initialWidthMeasureSpec;
        if (!isStacked() && View.MeasureSpec.getMode(widthMeasureSpec)
                == View.MeasureSpec.EXACTLY) {
            // If we're currently side by side, we measure with an upper bound first and
            // re-measure below
            initialWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth,
                    View.MeasureSpec.AT_MOST);
            needsRemeasure = true;
        } else {
            initialWidthMeasureSpec = widthMeasureSpec;
        }
        super.onMeasure(initialWidthMeasureSpec, heightMeasureSpec);

        if (allowStacking && !isStacked()) {
            WeakHashMap<View, ViewAnimatorWrapper> animators = ViewCompatTags.viewAnimators;
            // If the buttons did not fit side by side, we need to stack
            final int childMSW = (getMeasuredWidthAndState()
                    & View.MEASURED_STATE_MASK);
            // LinearLayout reports TOO_SMALL only against an AT_MOST bound. That is why the first
            // pass swaps EXACTLY for AT_MOST.
            if (childMSW == View.MEASURED_STATE_TOO_SMALL) {
                setStacked(true);
                // Make sure we re-measure below
                needsRemeasure = true;
            }
        }

        if (needsRemeasure) {
            // Re-measure using the passed width spec
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
