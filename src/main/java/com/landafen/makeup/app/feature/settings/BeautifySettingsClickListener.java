package com.landafen.makeup.app.feature.settings;

import android.view.View;

import unnamed.DebouncingClickListener;

/**
 * Sends clicks on the beautify settings row to onLayoutBeautifySettingsClicked; the view is
 * ignored.
 */
public final class BeautifySettingsClickListener extends DebouncingClickListener {
    public final SettingsActivity val$target;

    public BeautifySettingsClickListener(SettingsActivity activity) {
        this.val$target = activity;
    }

    @Override
    public final void doClick(View view) {
        this.val$target.onLayoutBeautifySettingsClicked();
    }
}
