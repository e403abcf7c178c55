package com.landafen.makeup.app.feature.settings;

import android.view.View;

import unnamed.DebouncingClickListener;

/**
 * Sends clicks on the camera settings row to onLayoutCameraSettingsClicked; the view is ignored.
 */
public final class CameraSettingsClickListener extends DebouncingClickListener {
    public final SettingsActivity val$target;

    public CameraSettingsClickListener(SettingsActivity activity) {
        this.val$target = activity;
    }

    @Override
    public final void doClick(View view) {
        this.val$target.onLayoutCameraSettingsClicked();
    }
}
