package com.landafen.makeup.app.feature.settings;

import android.view.View;

import unnamed.DebouncingClickListener;

/**
 * Sends clicks on the photo settings row to onLayoutPhotoSettingsClicked; the view is ignored.
 */
public final class PhotoSettingsClickListener extends DebouncingClickListener {
    public final SettingsActivity val$target;

    public PhotoSettingsClickListener(SettingsActivity activity) {
        this.val$target = activity;
    }

    @Override
    public final void doClick(View view) {
        this.val$target.onLayoutPhotoSettingsClicked();
    }
}
