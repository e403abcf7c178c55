/*
 * Calls onLayoutPhotoSettingsClicked on the SettingsActivity held in val$target; the ButterKnife
 * debouncing base filters rapid repeat taps before doClick is reached.
 */
package com.landafen.makeup.app.feature.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PhotoSettingsClickListener extends DebouncingOnClickListener {
    public final SettingsActivity val$target;

    public PhotoSettingsClickListener(SettingsActivity activity) {
        this.val$target = activity;
    }

    @Override
    public final void doClick(View view) {
        this.val$target.onLayoutPhotoSettingsClicked();
    }
}
