/*
 * Calls onLayoutRateSettingsClicked on the SettingsActivity held in val$target; the
 * DebouncingOnClickListener base drops repeat clicks arriving before it re-enables itself.
 */
package com.landafen.makeup.app.feature.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RateSettingsClickListener extends DebouncingOnClickListener {
    public final SettingsActivity val$target;

    public RateSettingsClickListener(SettingsActivity activity) {
        this.val$target = activity;
    }

    @Override
    public final void doClick(View view) {
        this.val$target.onLayoutRateSettingsClicked();
    }
}
