/*
 * Settings screen for the selfie camera: each switch is first set from a boolean stored under the
 * "MAKEUP_CAMERA" group, then given a listener that handles later toggles. A fragment opens the
 * screen through startForResult, and finish always reports RESULT_OK with no data, so the caller
 * learns only that the screen closed and has to read changed values from storage itself. onCreate
 * inflates the layout before initView, because every view lookup there depends on it.
 */
package com.landafen.makeup.app.feature.settings;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.landafen.makeupcore.widget.SwitchButton;
import com.landafen.makeupcore.widget.bar.MDTopBarView;
import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.BaseActivity;
import unnamed.BeautySoundToggleListener;
import unnamed.CameraPrefs;
import unnamed.CameraTopBarListener;
import unnamed.FontFlipListener;
import unnamed.RealTimeListener;
import unnamed.SaveOriginalListener;
import unnamed.ShutterSoundListener;
import unnamed.WatermarkListener;

/**
 * 相机设置界面
 */
public class CameraSettingActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    /**
     * Uses the fragment's host activity as the Intent context, so the fragment must be attached
     * when this is called. The requestCode comes back to that fragment's onActivityResult.
     */
    public static void startForResult(Fragment targetFragment, int requestCode) {
        Intent intent = new Intent(targetFragment.getActivity(), CameraSettingActivity.class);
        targetFragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selfie_camera_setting_activity);
        initView();
    }

    @Override
    public void finish() {
        // Set before super.finish so the result goes out with the finish, whether the screen was
        // left by the top bar or by system back.
        setResult(RESULT_OK);
        super.finish();
    }

    private void initView() {
        final MDTopBarView topBarView = findViewById(R.id.bottom_bar);
        topBarView.setOnLeftClickListener(new CameraTopBarListener(this));

        //自拍翻转开关
        final SwitchButton switchFontFlip = findViewById(R.id.switch_font_flip);
        // Reads with a default of true, so a fresh install shows the switch on. The listener is
        // attached only after the stored value is applied, so this initial setChecked cannot reach
        // it.
        switchFontFlip.setChecked(CameraPrefs.readBoolean("MAKEUP_CAMERA", "AUTO_FLIP_FRONT_PIC", true));
        switchFontFlip.setOnCheckedChangeListener(new FontFlipListener(this));

        //拍照快门声音
        final SwitchButton cameraShutterSwitch = findViewById(R.id.camera_shutter_sound);
        cameraShutterSwitch.setChecked(CameraPrefs.readBoolean("MAKEUP_CAMERA", "CAMERA_SHUTTER_SOUND", true));
        // Shutter, beauty sound, real-time, save-original and watermark switches share static
        // INSTANCE listeners, while the flip switch gets a listener built around this activity.
        cameraShutterSwitch.setOnCheckedChangeListener(ShutterSoundListener.INSTANCE);

        //美颜声音
        final SwitchButton switchBeautySound = findViewById(R.id.switch_beauty_sound);
        switchBeautySound.setChecked(CameraPrefs.readBoolean("MAKEUP_CAMERA", "BEAUTY_SOUND", true));
        switchBeautySound.setOnCheckedChangeListener(BeautySoundToggleListener.INSTANCE);

        //实时美颜开关
        findViewById(R.id.real_time_toggle_ll).setVisibility(View.VISIBLE);
        SwitchButton switchRealTime = findViewById(R.id.switch_real_time);
        switchRealTime.setChecked(CameraPrefs.readBoolean("MAKEUP_CAMERA", "ENABLE_REAL_TIME", true));
        switchRealTime.setOnCheckedChangeListener(RealTimeListener.INSTANCE);

        //自拍翻转开关
        final RelativeLayout frontFlipItemLayout = findViewById(R.id.rlayout_front_flip);
        final View lineFrontFlip = findViewById(R.id.line_front_flip);
        // With a single camera, 1 < 2 holds, so the flip row and its divider line are both hidden.
        // The flip switch was still initialised above, so its stored value is untouched.
        if (Camera.getNumberOfCameras() < 2) {
            frontFlipItemLayout.setVisibility(View.GONE);
            lineFrontFlip.setVisibility(View.GONE);
        }

        //自动保存原图
        SwitchButton switchSaveOri = findViewById(R.id.switch_save_ori);
        // This is the only switch here whose default is false, so the original picture is not
        // auto-saved until the user turns it on.
        switchSaveOri.setChecked(CameraPrefs.readBoolean("MAKEUP_CAMERA", "AUTO_SAVE_ORIGINAL_PICTURE", false));
        switchSaveOri.setOnCheckedChangeListener(SaveOriginalListener.INSTANCE);

        //照片水印
        SwitchButton settingWaterCheck = findViewById(R.id.sbtn_setting_water);
        settingWaterCheck.setChecked(CameraPrefs.readBoolean("MAKEUP_CAMERA", "SETTING_SHOW_WATER", true));
        settingWaterCheck.setOnCheckedChangeListener(WatermarkListener.INSTANCE);
    }

}
