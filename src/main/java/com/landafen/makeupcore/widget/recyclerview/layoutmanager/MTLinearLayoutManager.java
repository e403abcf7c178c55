package com.landafen.makeupcore.widget.recyclerview.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import unnamed.MTSmoothScroller;
import unnamed.ScrollConfig;
import unnamed.XLog;

public class MTLinearLayoutManager extends LinearLayoutManager {
    public float flingSpeed = 0.0f;
    public MTSmoothScroller smoothScroller = null;
    public WeakReference<RecyclerView> recyclerViewRef;

    /**
     * Any exception from the superclass call is logged and swallowed, and the caller sees 0.
     */
    @Override
    public final int K0(int i, RecyclerView.v recycler, RecyclerView.z state) {
        try {
            return super.K0(i, recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
            XLog.error("LinearLayoutManager", "scrollVerticallyBy===>>RecycierView又崩了", null);
            return 0;
        }
    }

    /**
     * A failure in the superclass pass is logged and not rethrown.
     */
    @Override
    public final void v0(RecyclerView.v recycler, RecyclerView.z state) {
        try {
            super.v0(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
            XLog.error("LinearLayoutManager", "onLayoutChildren===>>RecycierView又崩了", null);
        }
    }

    /**
     * The context is never read, so callers may pass null.
     */
    public MTLinearLayoutManager(Context context) {
        super(1);
    }

    public MTLinearLayoutManager(Context context, int i) {
        super(i);
    }

    @Override
    public final void U0(RecyclerView recyclerView, int i) {
        // Writes a static value shared by every user of ScrollConfig. A speed of 0 or less leaves
        // the previous global unchanged.
        if (this.flingSpeed > 0.0f) {
            ScrollConfig.flingSpeed = this.flingSpeed;
        }
        // Reuse the cached scroller while it belongs to the same RecyclerView
        MTSmoothScroller mTSmoothScroller = (this.recyclerViewRef == null || this.recyclerViewRef.get() != recyclerView) ? null : this.smoothScroller;
        // A new scroller is built when none is cached, when the cached one belongs to another
        // RecyclerView, or when the old view has been collected. The weak reference keeps the view
        // from being held alive.
        if (mTSmoothScroller == null) {
            mTSmoothScroller = new MTSmoothScroller(this, recyclerView.getContext());
            if (this.recyclerViewRef != null) {
                this.recyclerViewRef.clear();
            }
            this.recyclerViewRef = new WeakReference<>(recyclerView);
            this.smoothScroller = mTSmoothScroller;
        }
        mTSmoothScroller.a = i;
        V0(mTSmoothScroller);
    }
}
