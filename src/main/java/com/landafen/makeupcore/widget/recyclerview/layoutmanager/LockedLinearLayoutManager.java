/*
 * A LinearLayoutManager that refuses scrolling on both axes and turns off predictive item
 * animations, leaving items laid out in place.
 */
package com.landafen.makeupcore.widget.recyclerview.layoutmanager;

import android.view.View;

public class LockedLinearLayoutManager extends MTLinearLayoutManager {
    @Override
    public final boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public final boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    @Override
    public final void layoutDecoratedWithMargins(View view, int i, int i2, int i3, int i4) {
        super.layoutDecoratedWithMargins(view, i, i2, i3, i4);
    }

    protected LockedLinearLayoutManager() {
        // Passing null to the one-argument parent constructor fixes the orientation to vertical.
        super(null);
    }
}
