/*
 * Calls onLayoutCacheSettingsClicked on the SettingsActivity held in val$target; the ButterKnife
 * debouncing base filters rapid repeat taps before doClick is reached.
 */
package com.landafen.makeup.app.feature.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CacheSettingsClickListener extends DebouncingOnClickListener {
    public final SettingsActivity val$target;

    public CacheSettingsClickListener(SettingsActivity activity) {
        this.val$target = activity;
    }

    @Override
    public final void doClick(View view) {
        this.val$target.onLayoutCacheSettingsClicked();
    }
}
