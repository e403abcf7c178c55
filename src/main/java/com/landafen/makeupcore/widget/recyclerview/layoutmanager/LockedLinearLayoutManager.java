package com.landafen.makeupcore.widget.recyclerview.layoutmanager;

import android.view.View;

public class LockedLinearLayoutManager extends MTLinearLayoutManager {
    /**
     * These overrides are final and always return false, so subclasses cannot turn them back on.
     */
    @Override
    public final boolean W0() {
        return false;
    }

    @Override
    public final boolean q() {
        return false;
    }

    @Override
    public final boolean r() {
        return false;
    }

    @Override
    public final void f0(View view, int i, int i2, int i3, int i4) {
        super.f0(view, i, i2, i3, i4);
    }

    /**
     * Null is accepted because MTLinearLayoutManager's Context constructor never reads its
     * context.
     */
    protected LockedLinearLayoutManager() {
        super(null);
    }
}
