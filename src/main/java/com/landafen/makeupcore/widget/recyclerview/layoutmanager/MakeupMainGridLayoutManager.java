/*
 * A GridLayoutManager with predictive item animations off. Exceptions from vertical scrolling and
 * child layout are caught, printed and logged instead of passed on.
 */
package com.landafen.makeupcore.widget.recyclerview.layoutmanager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.XLog;

public class MakeupMainGridLayoutManager extends GridLayoutManager {
    @Override
    public final boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public final int scrollVerticallyBy(int i, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            return super.scrollVerticallyBy(i, recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
            XLog.error("MakeupMainGridLayoutManager", "scrollVerticallyBy===>>RecyclerView又崩了", null);
            // 0 tells RecyclerView that no distance was consumed by this call.
            return 0;
        }
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
            XLog.error("MakeupMainGridLayoutManager", "onLayoutChildren===>>RecyclerView又崩了", null);
        }
    }

    /**
     * RecyclerView uses this four-argument form when the layout manager is named in XML, so span
     * count and orientation can come from the attributes.
     */
    public MakeupMainGridLayoutManager(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }
}
