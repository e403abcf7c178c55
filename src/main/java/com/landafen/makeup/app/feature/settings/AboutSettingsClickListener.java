/*
 * Calls onLayoutAboutSettingsClicked on the SettingsActivity held in val$target; the ButterKnife
 * DebouncingOnClickListener base ignores rapid repeat clicks before doClick runs.
 */
package com.landafen.makeup.app.feature.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AboutSettingsClickListener extends DebouncingOnClickListener {
    public final SettingsActivity val$target;

    public AboutSettingsClickListener(SettingsActivity activity) {
        this.val$target = activity;
    }

    @Override
    public final void doClick(View view) {
        this.val$target.onLayoutAboutSettingsClicked();
    }
}
