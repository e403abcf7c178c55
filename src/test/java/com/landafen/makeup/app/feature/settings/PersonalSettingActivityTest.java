/*
 * Robolectric tests of the personal setting flow. Picking a gender reveals next, next reveals the
 * skin-tone step, and submit stores both values in the MAKEUP_DATA preferences. Skip closes with
 * nothing stored. A second launch reads the stored values back into its fields.
 */
package com.landafen.makeup.app.feature.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioGroup;

import com.landafen.beautymakeup.selfiecamera.R;

import static com.landafen.makeup.app.Clicks.click;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class PersonalSettingActivityTest {

    /** Gender, then skin tone, then submit stores both; opening again restores them. */
    @Test
    public void choosesGenderAndSkinAndRestoresThem() {
        PersonalSettingActivity activity = Robolectric.buildActivity(PersonalSettingActivity.class).setup().get();
        // Next stays hidden until a gender is picked.
        assertEquals(View.GONE, activity.nextButton.getVisibility());
        click(activity.findViewById(R.id.layout_female));
        assertEquals(View.VISIBLE, activity.femaleCheckedImage.getVisibility());
        assertEquals(View.VISIBLE, activity.nextButton.getVisibility());
        click(activity.nextButton);
        assertEquals(View.VISIBLE, activity.skinLayout.getVisibility());
        // Submit stays disabled until a skin tone is checked; RadioGroup.check fires the group's
        // change listener just as a tap would.
        assertFalse(activity.submitButton.isEnabled());
        ((RadioGroup) activity.findViewById(R.id.setting_skin_gp)).check(R.id.setting_personal_skin_tan_rbtn);
        assertTrue(activity.submitButton.isEnabled());
        click(activity.submitButton);
        assertTrue(activity.isFinishing());

        SharedPreferences prefs = PreferenceUtils.getPreferences("MAKEUP_DATA");
        // Female is stored as 2 and the tan button as the text Olive; the defaults 0 and empty
        // string would show only if nothing had been stored.
        assertEquals(2, prefs.getInt("PERSONAL_SETTING_SEX", 0));
        assertEquals("Olive", prefs.getString("PERSONAL_SETTING_SKIN", ""));

        // A fresh instance must restore both fields from the preferences and enable submit at
        // once, without any clicks.
        PersonalSettingActivity again = Robolectric.buildActivity(PersonalSettingActivity.class).setup().get();
        assertEquals(2, again.gender);
        assertEquals("Olive", again.skinTone);
        assertTrue(again.submitButton.isEnabled());
    }

    /** Skip closes without storing anything. */
    @Test
    public void skipStoresNothing() {
        PersonalSettingActivity activity = Robolectric.buildActivity(PersonalSettingActivity.class).setup().get();
        click(activity.findViewById(R.id.layout_male));
        // A gender is picked first, so the test shows that even a chosen gender is not saved when
        // skip is used.
        click(activity.findViewById(R.id.skip_tv));
        assertTrue(activity.isFinishing());
        assertFalse(PreferenceUtils.getPreferences("MAKEUP_DATA").contains("PERSONAL_SETTING_SEX"));
    }
}
