/*
 * Binds the female and male layouts inside the given root view to the activity's onViewClicked
 * through two debouncing listeners, and keeps both views so unbind can detach them later.
 */
package com.landafen.makeup.app.feature.settings;

import android.view.View;

import butterknife.Unbinder;

import com.landafen.beautymakeup.selfiecamera.R;

import butterknife.internal.Utils;

public class PersonalSettingActivity_ViewBinding implements Unbinder {

    public View femaleView;
    public View maleView;

    public PersonalSettingActivity_ViewBinding(PersonalSettingActivity personalSettingActivity, View view) {
        // findRequiredView fails with an error naming onViewClicked if this id is missing from the
        // layout, so both ids must exist.
        View femaleLayout = Utils.findRequiredView(view, R.id.layout_female, "method 'onViewClicked'");
        femaleView = femaleLayout;
        femaleLayout.setOnClickListener(new PersonalSettingActivity_ViewBinding$FemaleClickListener(personalSettingActivity));
        View maleLayout = Utils.findRequiredView(view, R.id.layout_male, "method 'onViewClicked'");
        maleView = maleLayout;
        maleLayout.setOnClickListener(new PersonalSettingActivity_ViewBinding$MaleClickListener(personalSettingActivity));
    }

    @Override
    public void unbind() {
        // Clearing the listeners drops their references to the activity.
        femaleView.setOnClickListener(null);
        maleView.setOnClickListener(null);
    }
}
