/*
 * Shows four beauty-effect toggles and keeps each one in sync with a boolean preference in the
 * "MAKEUP_CAMERA" group. onCreate inflates the layout and then calls initSwitches, which finds
 * each switch, loads its stored value and only then registers this activity as the shared change
 * listener. onCheckedChanged works out which toggle changed from its view id and writes the new
 * state under that toggle's key. Each id and key must stay paired the same way in both methods.
 */
package com.landafen.makeup.app.feature.settings;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.landafen.makeupcore.widget.SwitchButton;
import com.landafen.makeupcore.widget.bar.MDTopBarView;
import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.BackClickListener;
import unnamed.BaseActivity;
import unnamed.CameraPrefs;

public class BeautySettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    private SwitchButton removeSpotsSwitch;
    private SwitchButton briskSwitch;
    private SwitchButton diluteBlackEyeSwitch;
    private SwitchButton whiteningTeethSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_beauty_setting_activity);

        // This must run after setContentView, because findViewById returns null until the layout
        // has been inflated.
        initSwitches();
    }

    /**
     * Each switch is set from its stored pref before its listener is attached. The initial
     * setChecked therefore does not fire onCheckedChanged and does not write the same value back.
     */
    private void initSwitches() {
        MDTopBarView topBarView = findViewById(R.id.setting_beauty_setting_top_bbv);
        topBarView.setOnLeftClickListener(new BackClickListener(this));

        removeSpotsSwitch = findViewById(R.id.setting_beauty_setting_remove_spots_sbtn);
        // This key string must match the one written in onCheckedChanged. If they differ, the
        // switch will read one preference but save another.
        removeSpotsSwitch.setChecked(CameraPrefs.readBoolean("MAKEUP_CAMERA", "BEAUTY_QUBANQUDOU", true));
        removeSpotsSwitch.setOnCheckedChangeListener(this);

        briskSwitch = findViewById(R.id.setting_beauty_setting_brisk_sbtn);
        briskSwitch.setChecked(CameraPrefs.readBoolean("MAKEUP_CAMERA", "BEAUTY_BRISK", true));
        briskSwitch.setOnCheckedChangeListener(this);

        diluteBlackEyeSwitch = findViewById(R.id.setting_beauty_setting_dilute_black_eye_sbtn);
        diluteBlackEyeSwitch.setChecked(CameraPrefs.readBoolean("MAKEUP_CAMERA", "BEAUTY_DILUTEBLACKEYE", true));
        diluteBlackEyeSwitch.setOnCheckedChangeListener(this);

        whiteningTeethSwitch = findViewById(R.id.setting_beauty_setting_whitening_teeth_sbtn);
        whiteningTeethSwitch.setChecked(CameraPrefs.readBoolean("MAKEUP_CAMERA", "BEAUTY_WHITNING_TEETH", true));
        whiteningTeethSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // One listener serves all four switches, so the view id is the only way to tell them
        // apart. An id that matches none of the branches falls through and writes nothing.
        final int id = buttonView.getId();
        if (id == R.id.setting_beauty_setting_remove_spots_sbtn) {
            CameraPrefs.setBoolean("MAKEUP_CAMERA", "BEAUTY_QUBANQUDOU", isChecked);
        } else if (id == R.id.setting_beauty_setting_brisk_sbtn) {
            CameraPrefs.setBoolean("MAKEUP_CAMERA", "BEAUTY_BRISK", isChecked);
        } else if (id == R.id.setting_beauty_setting_dilute_black_eye_sbtn) {
            CameraPrefs.setBoolean("MAKEUP_CAMERA", "BEAUTY_DILUTEBLACKEYE", isChecked);
        } else if (id == R.id.setting_beauty_setting_whitening_teeth_sbtn) {
            CameraPrefs.setBoolean("MAKEUP_CAMERA", "BEAUTY_WHITNING_TEETH", isChecked);
        }
    }
}
