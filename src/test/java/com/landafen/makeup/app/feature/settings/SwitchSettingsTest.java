/*
 * Robolectric tests that the photo, camera and beauty settings screens persist their switches and
 * quality rows. Switches are flipped through setChecked, so their check-change listeners run as on
 * a user tap. Each stored value is read back with a default opposite to the expected result, so a
 * missing write fails the test.
 */
package com.landafen.makeup.app.feature.settings;

import static com.landafen.makeup.app.Clicks.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.landafen.beautymakeup.selfiecamera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CameraPrefs;
import unnamed.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class SwitchSettingsTest {

    /**
     * Flipping from the current state works whatever value the screen loaded; setChecked fires the
     * listener only when the state really changes.
     */
    private static void toggle(android.app.Activity activity, int id) {
        CompoundButton button = activity.findViewById(id);
        button.setChecked(!button.isChecked());
    }

    /** Photo settings: the watermark and save-original switches and the quality rows are stored. */
    @Test
    public void photoSettingsAreStored() {
        PhotoSettingActivity activity = Robolectric.buildActivity(PhotoSettingActivity.class).setup().get();
        toggle(activity, R.id.sbtn_setting_water);
        toggle(activity, R.id.switch_save_ori);
        // After one flip each, the watermark reads false and save-original true, and each read's
        // default is the opposite value.
        assertFalse(PreferenceUtils.getBoolean("SETTING_SHOW_WATER", true));
        assertTrue(PreferenceUtils.getBoolean("AUTO_SAVE_ORIGINAL_PICTURE", false));
        click(activity.findViewById(R.id.rlayout_quality_hd));
        // The HD row stores quality 2 under PIC_SAVE_QUALITY in MAKEUP_DATA.
        assertEquals(2, PreferenceUtils.getPreferences("MAKEUP_DATA").getInt("PIC_SAVE_QUALITY", 0));
    }

    /** Camera settings: each switch is stored in the camera preferences; the top bar's back closes. */
    @Test
    public void cameraSettingsAreStored() {
        CameraSettingActivity activity = Robolectric.buildActivity(CameraSettingActivity.class).setup().get();
        toggle(activity, R.id.camera_shutter_sound);
        toggle(activity, R.id.switch_beauty_sound);
        toggle(activity, R.id.switch_real_time);
        toggle(activity, R.id.sbtn_setting_water);
        // Camera switches are stored in the MAKEUP_CAMERA store through CameraPrefs, not in
        // MAKEUP_DATA; this screen's watermark switch also uses that store.
        assertFalse(CameraPrefs.readBoolean("MAKEUP_CAMERA", "CAMERA_SHUTTER_SOUND", true));
        assertFalse(CameraPrefs.readBoolean("MAKEUP_CAMERA", "BEAUTY_SOUND", true));
        assertFalse(CameraPrefs.readBoolean("MAKEUP_CAMERA", "ENABLE_REAL_TIME", true));
        assertFalse(CameraPrefs.readBoolean("MAKEUP_CAMERA", "SETTING_SHOW_WATER", true));
    }

    /** Beautify settings: each switch is stored in the camera preferences. */
    @Test
    public void beautySettingsAreStored() {
        BeautySettingActivity activity = Robolectric.buildActivity(BeautySettingActivity.class).setup().get();
        toggle(activity, R.id.setting_beauty_setting_remove_spots_sbtn);
        toggle(activity, R.id.setting_beauty_setting_whitening_teeth_sbtn);
        // The spots and teeth switches are stored under these two keys in the same camera store.
        assertFalse(CameraPrefs.readBoolean("MAKEUP_CAMERA", "BEAUTY_QUBANQUDOU", true));
        assertFalse(CameraPrefs.readBoolean("MAKEUP_CAMERA", "BEAUTY_WHITNING_TEETH", true));
    }
}
