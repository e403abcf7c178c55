/*
 * Shows and edits photo-saving options: a choice of three save qualities, a watermark switch, an
 * auto-save-original switch, and the current save path. onCreate marks the current quality and
 * restores both switches before attaching their listeners. onClick stores a newly picked quality
 * code under PIC_SAVE_QUALITY in MAKEUP_DATA, onCheckedChanged routes switch changes, and onResume
 * refreshes the path text each time the screen returns to the foreground.
 */
package com.landafen.makeup.app.feature.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.widget.SwitchButton;
import com.landafen.makeupcore.widget.bar.MDTopBarView;

import unnamed.BackClickListener;
import unnamed.SavePathProvider;
import unnamed.MakeupCameraStrategy;
import unnamed.PreferenceUtils;
import unnamed.CommonUtils;

public class PhotoSettingActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Quality codes are 0 for general (this constant), 1 for ordinary and 2 for hd, both when
     * reading the current quality and when storing a pick.
     */
    public static final int defaultQuality = 0;
    public ImageView qualityGeneralView;
    public ImageView qualityOrdinaryView;
    public ImageView qualityHdView;
    public TextView savePathView;

    @Override
    public final void onCreate(Bundle savedInstances) {
        super.onCreate(savedInstances);
        setContentView(R.layout.setting_photo_setting_activity);

        MDTopBarView mdTopBarView = findViewById(R.id.bottom_bar);
        mdTopBarView.setOnLeftClickListener(new BackClickListener(this));

        qualityGeneralView = findViewById(R.id.img_quality_general);
        qualityOrdinaryView = findViewById(R.id.img_quality_ordinary);
        qualityHdView = findViewById(R.id.img_quality_hd);
        savePathView = findViewById(R.id.tv_pic_save_path);

        ImageView imageView = null;
        int quality = MakeupCameraStrategy.getPictureSaveQuality();
        // For example, a quality of 1 takes the else branch and selects qualityOrdinaryView, 2
        // selects the hd view, and 0 selects the general view.
        if (quality != defaultQuality) {
            if (quality != 1) {
                if (quality == 2) {
                    imageView = qualityHdView;
                }
            } else {
                imageView = qualityOrdinaryView;
            }
        } else {
            imageView = qualityGeneralView;
        }
        // Unknown quality values leave every checkbox untouched
        if (imageView != null) {
            selectQuality(imageView);
        }
        findViewById(R.id.rlayout_quality_hd).setOnClickListener(this);
        findViewById(R.id.rlayout_save_path).setOnClickListener(this);
        findViewById(R.id.rlayout_quality_ordinary).setOnClickListener(this);
        findViewById(R.id.rlayout_quality_general).setOnClickListener(this);

        SwitchButton showWatermarkSwitchButton = findViewById(R.id.sbtn_setting_water);
        // Each switch receives its stored state before its listener is set, so restoring it
        // neither writes back nor calls setWaterVisible.
        showWatermarkSwitchButton.setChecked(PreferenceUtils.getBoolean("SETTING_SHOW_WATER", true));
        showWatermarkSwitchButton.setOnCheckedChangeListener(this);

        SwitchButton saveOriginalSwitchButton = findViewById(R.id.switch_save_ori);
        saveOriginalSwitchButton.setChecked(PreferenceUtils.getBoolean("AUTO_SAVE_ORIGINAL_PICTURE", false));
        saveOriginalSwitchButton.setOnCheckedChangeListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (savePathView != null) {
            // The path is read again on every resume, so one changed while this screen was paused
            // shows up when the user comes back.
            savePathView.setText(SavePathProvider.getSavePath());
        }
    }

    public final void selectQuality(ImageView imageView) {
        // All three boxes are reset before the chosen one is checked, so exactly one box shows as
        // checked after each call.
        qualityGeneralView.setBackgroundResource(R.drawable.dialog_item_checkbox_normal);
        qualityOrdinaryView.setBackgroundResource(R.drawable.dialog_item_checkbox_normal);
        qualityHdView.setBackgroundResource(R.drawable.dialog_item_checkbox_normal);
        imageView.setBackgroundResource(R.drawable.dialog_item_checkbox_checked);
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Save-original is written straight to preferences, while the watermark change goes
        // through CommonUtils.setWaterVisible; the watermark switch's initial state comes from
        // SETTING_SHOW_WATER.
        if (compoundButton.getId() == R.id.switch_save_ori) {
            PreferenceUtils.putBoolean("AUTO_SAVE_ORIGINAL_PICTURE", b);
        } else if (compoundButton.getId() == R.id.sbtn_setting_water) {
            CommonUtils.setWaterVisible(b);
        }
    }

    @Override
    public void onClick(View view) {
        int which;
        if (view.getId() == R.id.rlayout_quality_general) {
            selectQuality(qualityGeneralView);
            which = 0;
        } else if (view.getId() == R.id.rlayout_quality_ordinary) {
            selectQuality(qualityOrdinaryView);
            which = 1;
        } else if (view.getId() == R.id.rlayout_quality_hd) {
            selectQuality(qualityHdView);
            which = 2;
        } else {
            // Any other view id returns before the write, leaving the stored quality unchanged.
            return;
        }
        PreferenceUtils.getPreferences("MAKEUP_DATA").edit().putInt("PIC_SAVE_QUALITY", which).apply();
    }
}
