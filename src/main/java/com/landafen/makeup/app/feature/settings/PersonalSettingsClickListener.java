/*
 * Calls onLayoutPersonalSettingsClicked on the SettingsActivity stored in val$target; the
 * debouncing base class lets only the first of a quick burst of clicks reach doClick.
 */
package com.landafen.makeup.app.feature.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PersonalSettingsClickListener extends DebouncingOnClickListener {
    public final SettingsActivity val$target;

    public PersonalSettingsClickListener(SettingsActivity activity) {
        this.val$target = activity;
    }

    @Override
    public final void doClick(View view) {
        this.val$target.onLayoutPersonalSettingsClicked();
    }
}
