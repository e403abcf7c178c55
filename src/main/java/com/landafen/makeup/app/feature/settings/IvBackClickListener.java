/*
 * Calls onIvBackClicked on the SettingsActivity held in val$target; the ButterKnife
 * DebouncingOnClickListener base drops rapid repeat taps before doClick runs.
 */
package com.landafen.makeup.app.feature.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class IvBackClickListener extends DebouncingOnClickListener {
    public final SettingsActivity val$target;

    public IvBackClickListener(SettingsActivity activity) {
        this.val$target = activity;
    }

    @Override
    public final void doClick(View view) {
        this.val$target.onIvBackClicked();
    }
}
