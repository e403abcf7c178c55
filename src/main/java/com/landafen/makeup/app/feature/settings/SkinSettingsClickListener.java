package com.landafen.makeup.app.feature.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends clicks on the skin settings row to onLayoutSkinSettingsClicked; the view is ignored.
 */
public final class SkinSettingsClickListener extends DebouncingOnClickListener {
    public final SettingsActivity val$target;

    public SkinSettingsClickListener(SettingsActivity activity) {
        this.val$target = activity;
    }

    @Override
    public final void doClick(View view) {
        this.val$target.onLayoutSkinSettingsClicked();
    }
}
