/*
 * Calls onLayoutFeedbackSettingsClicked on the SettingsActivity stored in val$target; the
 * debouncing base class lets only the first of a quick burst of clicks reach doClick.
 */
package com.landafen.makeup.app.feature.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FeedbackSettingsClickListener extends DebouncingOnClickListener {
    public final SettingsActivity val$target;

    public FeedbackSettingsClickListener(SettingsActivity activity) {
        this.val$target = activity;
    }

    @Override
    public final void doClick(View view) {
        this.val$target.onLayoutFeedbackSettingsClicked();
    }
}
