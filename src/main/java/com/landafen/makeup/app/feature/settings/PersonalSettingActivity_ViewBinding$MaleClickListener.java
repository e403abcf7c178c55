/*
 * Passes a tap on the male layout through ButterKnife's debouncing base class to onViewClicked on
 * the activity given to the constructor.
 */
package com.landafen.makeup.app.feature.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PersonalSettingActivity_ViewBinding$MaleClickListener extends DebouncingOnClickListener {

    public final PersonalSettingActivity activity;

    public PersonalSettingActivity_ViewBinding$MaleClickListener(PersonalSettingActivity personalSettingActivity) {
        super();
        activity = personalSettingActivity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
