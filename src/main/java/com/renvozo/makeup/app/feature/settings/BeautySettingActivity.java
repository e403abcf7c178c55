package com.renvozo.makeup.app.feature.settings;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.renvozo.makeup.app.feature.MakeupCameraPref;
import com.renvozo.makeupcore.widget.SwitchButton;
import com.renvozo.makeupcore.widget.bar.MDTopBarView;
import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.BackClickListener;
import unnamed.BaseActivity;

public class BeautySettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    private SwitchButton removeSpotsSwitch;
    private SwitchButton briskSwitch;
    private SwitchButton diluteBlackEyeSwitch;
    private SwitchButton whiteningTeethSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_beauty_setting_activity);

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
        removeSpotsSwitch.setChecked(MakeupCameraPref.isBeautyQubanqudou());
        removeSpotsSwitch.setOnCheckedChangeListener(this);

        briskSwitch = findViewById(R.id.setting_beauty_setting_brisk_sbtn);
        briskSwitch.setChecked(MakeupCameraPref.isBeautyBrisk());
        briskSwitch.setOnCheckedChangeListener(this);

        diluteBlackEyeSwitch = findViewById(R.id.setting_beauty_setting_dilute_black_eye_sbtn);
        diluteBlackEyeSwitch.setChecked(MakeupCameraPref.isBeautyDiluteBlackEye());
        diluteBlackEyeSwitch.setOnCheckedChangeListener(this);

        whiteningTeethSwitch = findViewById(R.id.setting_beauty_setting_whitening_teeth_sbtn);
        whiteningTeethSwitch.setChecked(MakeupCameraPref.isBeautyWhitenTeeth());
        whiteningTeethSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final int id = buttonView.getId();
        if (id == R.id.setting_beauty_setting_remove_spots_sbtn) {
            MakeupCameraPref.setBeautyQubanqudou(isChecked);
        } else if (id == R.id.setting_beauty_setting_brisk_sbtn) {
            MakeupCameraPref.setBeautyBrisk(isChecked);
        } else if (id == R.id.setting_beauty_setting_dilute_black_eye_sbtn) {
            MakeupCameraPref.setBeautyDiluteBlackEye(isChecked);
        } else if (id == R.id.setting_beauty_setting_whitening_teeth_sbtn) {
            MakeupCameraPref.setBeautyWhitenTeeth(isChecked);
        }
    }
}
