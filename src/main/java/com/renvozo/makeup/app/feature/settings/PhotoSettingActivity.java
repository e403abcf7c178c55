/*
 * Photo settings screen. Three quality rows act as a single choice, and the chosen index 0, 1 or 2
 * is saved. The save-path text is refreshed on each resume. Two switches store the watermark and
 * save-original flags through MakeupCameraPref. The activity is its own click and checked-change
 * listener and dispatches on view id, so every row and switch shares the two callbacks below.
 */
package com.renvozo.makeup.app.feature.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvozo.makeup.app.feature.MakeupCameraPref;
import com.renvozo.makeup.app.feature.MakeupEditorPref;
import com.renvozo.makeup.app.feature.XFaceDir;
import com.renvozo.makeupcore.util.DisplayUtils;
import com.renvozo.makeupcore.widget.SwitchButton;
import com.renvozo.makeupcore.widget.bar.MDTopBarView;
import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.BaseActivity;
import unnamed.PhotoTopBarListener;

/**
 * 照片设置
 */
public class PhotoSettingActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * Assigned in initView. onResume rewrites it from XFaceDir on every return to the screen, not
     * just on creation.
     */
    private TextView savePathTextView;

    private ImageView imageQuality;

    private ImageView imageQualityOrignal;

    private ImageView img_quality_hd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_photo_setting_activity);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(savePathTextView != null){
            savePathTextView.setText(XFaceDir.getSavePath());
        }
    }

    private void initView() {
        final MDTopBarView topBarView = findViewById(R.id.bottom_bar);
        topBarView.setOnLeftClickListener(new PhotoTopBarListener(this));

        // Checkbox images for the general (0), ordinary (1) and hd (2) rows. This mapping is
        // shared by initSelect and onClick.
        imageQuality = (ImageView) findViewById(R.id.img_quality_general);
        imageQualityOrignal = (ImageView) findViewById(R.id.img_quality_ordinary);
        img_quality_hd = (ImageView) findViewById(R.id.img_quality_hd);
        savePathTextView = (TextView) findViewById(R.id.tv_pic_save_path);

        //画质选择初始化
        initSelect();

        // All four rows call onClick. Only the three quality rows change anything there.
        findViewById(R.id.rlayout_quality_hd).setOnClickListener(this);
        findViewById(R.id.rlayout_save_path).setOnClickListener(this);
        findViewById(R.id.rlayout_quality_ordinary).setOnClickListener(this);
        findViewById(R.id.rlayout_quality_general).setOnClickListener(this);

        SwitchButton setingWaterCheck = (SwitchButton) findViewById(R.id.sbtn_setting_water);
        // The stored value is applied before this activity becomes the listener, so restoring it
        // does not write it back.
        setingWaterCheck.setChecked(MakeupCameraPref.isSettingShowWater());
        setingWaterCheck.setOnCheckedChangeListener(this);

        SwitchButton setingSaveOriCheck = (SwitchButton) findViewById(R.id.switch_save_ori);
        setingSaveOriCheck.setChecked(MakeupCameraPref.isAutoSaveOriginalPicture());
        setingSaveOriCheck.setOnCheckedChangeListener(this);
    }

    /**
     * 初始化画质列表
     */
    private void initSelect() {
        // Any index other than 0, 1 or 2 matches no case, which leaves every box in its layout
        // state.
        int index = DisplayUtils.getQualityIndex();
        switch (index) {
            case 0:
                setImageView(imageQuality);
                break;

            case 1:
                setImageView(imageQualityOrignal);
                break;

            case 2:
                setImageView(img_quality_hd);
                break;
        }
    }

    /**
     * 设置画质列表
     */
    private void setImageView(ImageView imageView) {
        // Resets all three boxes before checking one, so exactly one box shows as checked
        // whichever box was checked before.
        imageQuality.setBackgroundResource(R.drawable.dialog_item_checkbox_normal);
        imageQualityOrignal.setBackgroundResource(R.drawable.dialog_item_checkbox_normal);
        img_quality_hd.setBackgroundResource(R.drawable.dialog_item_checkbox_normal);
        imageView.setBackgroundResource(R.drawable.dialog_item_checkbox_checked);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // One listener serves both switches, so the id decides which preference is written. Any
        // other button is ignored.
        if (buttonView.getId() == R.id.switch_save_ori) {
            MakeupCameraPref.setAutoSaveOriginalPicture(isChecked);
        } else if (buttonView.getId() == R.id.sbtn_setting_water) {
            MakeupCameraPref.setSettingShowWater(isChecked);
        }
    }

    @Override
    public void onClick(View v) {
        // Each quality branch overwrites idx, and the else branch returns before saving, so the
        // initial 0 is never saved by itself.
        int idx = 0;
        if (v.getId() == R.id.rlayout_quality_general) {
            setImageView(imageQuality);
            idx = 0;
        } else if (v.getId() == R.id.rlayout_quality_ordinary) {
            setImageView(imageQualityOrignal);
            idx = 1;
        } else if (v.getId() == R.id.rlayout_quality_hd) {
            setImageView(img_quality_hd);
            idx = 2;
        } else {
            // not a quality row, keep the saved quality
            return;
        }
        // Example: tapping the hd row checks img_quality_hd and saves 2, the same value that
        // initSelect maps back to that box.
        MakeupEditorPref.saveQuantity(idx);
    }
}
