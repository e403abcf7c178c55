/*
 * When the stored is_show_guide_sf flag is true (missing counts as false), the view hides itself
 * each time it is attached to a window; otherwise it posts a GuideRunnable for itself.
 */
package com.landafen.makeup.app.feature.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.GuideRunnable;
import unnamed.PreferenceHolder;

public class GuideView extends LinearLayout {
    public static final int INITIAL_VALUE = 0;

    public GuideView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (PreferenceHolder.store.getBoolean("is_show_guide_sf", Boolean.FALSE)) {
            // GONE, so the hidden guide takes no layout space.
            setVisibility(View.GONE);
        } else {
            // The runnable starts 500 ms after attachment, and the flag is read again on every
            // attachment.
            postDelayed(new GuideRunnable(this, 1), 500L);
        }
    }
}
