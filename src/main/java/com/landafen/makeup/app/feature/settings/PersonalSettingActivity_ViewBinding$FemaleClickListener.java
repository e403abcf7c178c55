/*
 * Forwards a tap on the female layout, after ButterKnife's debouncing base class has filtered it,
 * to the activity's onViewClicked, which reads the view id to tell female from male.
 */
package com.landafen.makeup.app.feature.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PersonalSettingActivity_ViewBinding$FemaleClickListener extends DebouncingOnClickListener {

    public final PersonalSettingActivity activity;

    public PersonalSettingActivity_ViewBinding$FemaleClickListener(PersonalSettingActivity personalSettingActivity) {
        super();
        activity = personalSettingActivity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
