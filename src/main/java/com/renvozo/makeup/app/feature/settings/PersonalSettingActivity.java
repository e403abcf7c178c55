/*
 * Two-step profile screen: the first step picks female or male, the second picks one of six skin
 * tones, and submit writes both to MakeupEditorPref and closes. initView restores earlier choices
 * from MakeupEditorPref, and showNext and showLast swap which step's views are visible. The gender
 * taps and radio-group changes update shared flags that decide which buttons are enabled. The
 * fields UNKNOW and skinPersonal carry the current selection from those handlers to submit.
 */
package com.renvozo.makeup.app.feature.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvozo.makeup.app.feature.MakeupEditorPref;
import com.renvozo.makeupcore.util.WindowUtils;
import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.BaseActivity;

/**
 * 个人信息设置
 */
public class PersonalSettingActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * True once a gender is known; after initView, the click handlers only ever set it to true.
     */
    private boolean ENABLE_MEXT_BUTTON = false;
    /**
     * True once a skin tone is known; it decides the final enabled state of the submit button in
     * both handlers.
     */
    private boolean ENABLE_SKIN_BUTTON = false;
    /**
     * Sex codes written by submit are 1 for male and 2 for female; UNKNOW holds the current choice
     * and stays 0 if none was made.
     */
    private int MAN_TYPE = 1;
    private int WOMAN_TYPE = 2;
    private int UNKNOW = 0;
    private TextView btnNext;
    private AppCompatTextView submitButton;
    private TextView lastStepButton;
    private ViewGroup skinLayout;
    private LinearLayout RGsEX;
    /**
     * Stored skin values, each mapped to one radio button; for example, "Light" maps to the cream
     * button and "Olive" to the tan button.
     */
    private String Fair = "Fair";
    private String skinLight = "Light";
    private String skinMedium = "Medium";
    private String skinOlive = "Olive";
    private String skinBrown = "Brown";
    private String skinDark = "Dark";


    /**
     * Current skin choice: empty until restored from prefs or picked, and submitted as it stands.
     */
    private String skinPersonal = "";

    private AppCompatImageView ivFemaleChecked;

    private AppCompatImageView ivMaleChecked;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_personal_activity_new);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        ivFemaleChecked = findViewById(R.id.iv_female_checked);
        ivMaleChecked = findViewById(R.id.iv_male_checked);
        WindowUtils.adjustWindow(getWindow());
        View skinTitle = findViewById(R.id.personal_setting_title_tv);
        WindowUtils.adjustView(skinTitle);
        findViewById(R.id.skip_tv).setOnClickListener(this);

        submitButton = findViewById(R.id.setting_personal_submit_btn);
        submitButton.setOnClickListener(this);
        btnNext = findViewById(R.id.setting_personal_next_btn);
        btnNext.setOnClickListener(this);
        lastStepButton = findViewById(R.id.last_step_tv);
        lastStepButton.setOnClickListener(this);

        skinLayout = findViewById(R.id.skin_ll);
        RGsEX = findViewById(R.id.layout_gender);

        RadioGroup tmpRadioGroup = findViewById(R.id.setting_skin_gp);
        // The listener is set before check() below, so restoring a stored skin fires
        // onCheckedChanged during setup.
        tmpRadioGroup.setOnCheckedChangeListener(this);

        int personIconID = 0;
        // For example, a stored 2 selects the female tile and enables next, while any value other
        // than 1 or 2 leaves no gender chosen.
        int sex = MakeupEditorPref.getPersonalSettingSex();
        if (sex == MAN_TYPE) {
            ENABLE_MEXT_BUTTON = true;
            UNKNOW = MAN_TYPE;
            personIconID = R.id.layout_male;
        } else if (MakeupEditorPref.getPersonalSettingSex() == WOMAN_TYPE) {
            ENABLE_MEXT_BUTTON = true;
            UNKNOW = WOMAN_TYPE;
            personIconID = R.id.layout_female;
        } else {
            ENABLE_MEXT_BUTTON = false;
            UNKNOW = 0;
        }
        String personSkin = MakeupEditorPref.getPersonalSettingSkin();
        skinPersonal = personSkin;
        int skinIconID = 0;
        // An empty stored skin leaves no radio button checked and the submit button disabled.
        if (!TextUtils.isEmpty(personSkin)) {
            ENABLE_SKIN_BUTTON = true;
            if (personSkin.equals(Fair)) {
                skinIconID = R.id.setting_personal_skin_fair_rbtn;
            } else if (personSkin.equals(skinLight)) {
                skinIconID = R.id.setting_personal_skin_cream_rbtn;
            } else if (personSkin.equals(skinMedium)) {
                skinIconID = R.id.setting_personal_skin_golden_rbtn;
            } else if (personSkin.equals(skinOlive)) {
                skinIconID = R.id.setting_personal_skin_tan_rbtn;
            } else if (personSkin.equals(skinBrown)) {
                skinIconID = R.id.setting_personal_skin_bronze_rbtn;
            } else if (personSkin.equals(skinDark)) {
                skinIconID = R.id.setting_personal_skin_mahogany_rbtn;
            } else {
                // A stored value matching none of the six names is shown as fair, while
                // skinPersonal keeps the unmatched string.
                skinIconID = R.id.setting_personal_skin_fair_rbtn;
            }
            tmpRadioGroup.check(skinIconID);
        }

        if (ENABLE_MEXT_BUTTON) {
            if (personIconID == R.id.layout_female) {
                ivFemaleChecked.setVisibility(View.VISIBLE);
                ivMaleChecked.setVisibility(View.GONE);
            } else {
                ivFemaleChecked.setVisibility(View.GONE);
                ivMaleChecked.setVisibility(View.VISIBLE);
            }
        }
        // These run after check() above, whose listener enables btnNext, and reset both buttons to
        // what the stored values allow.
        btnNext.setVisibility(ENABLE_MEXT_BUTTON ? View.VISIBLE : View.GONE);
        btnNext.setEnabled(ENABLE_MEXT_BUTTON);
        submitButton.setEnabled(ENABLE_SKIN_BUTTON);
    }


    /**
     * 上一步
     */
    private void showLast() {
        // Returns to the gender step; btnNext is made visible whether or not a gender was chosen.
        btnNext.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.GONE);
        lastStepButton.setVisibility(View.GONE);
        skinLayout.setVisibility(View.GONE);
        RGsEX.setVisibility(View.VISIBLE);
    }

    /**
     * 下一步
     */
    private void showNext() {
        // INVISIBLE rather than GONE keeps the next button's space in the layout while the skin
        // step is shown.
        btnNext.setVisibility(View.INVISIBLE);
        if (ENABLE_MEXT_BUTTON) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
        submitButton.setVisibility(View.VISIBLE);
        lastStepButton.setVisibility(View.VISIBLE);
        skinLayout.setVisibility(View.VISIBLE);
        RGsEX.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.skip_tv) {
            finish();

        } else if (id == R.id.setting_personal_submit_btn) {
            submit();

        } else if (id == R.id.setting_personal_next_btn) {
            showNext();

        } else if (id == R.id.last_step_tv) {
            showLast();
        }
    }

    /**
     * Writes whatever is selected: with no gender tapped the code 0 is saved, and with no skin an
     * empty string.
     */
    private void submit() {
        MakeupEditorPref.personalSettingSex(UNKNOW);
        MakeupEditorPref.personalSettingSkill(skinPersonal);
        finish();

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // The group's current checked id is used instead of checkedId; -1 (nothing checked) falls
        // to the last branch and changes no flag.
        int id = group.getCheckedRadioButtonId();
        if (id == R.id.setting_personal_skin_fair_rbtn) {
            ENABLE_SKIN_BUTTON = true;
            skinPersonal = Fair;

        } else if (id == R.id.setting_personal_skin_cream_rbtn) {
            ENABLE_SKIN_BUTTON = true;
            skinPersonal = skinLight;

        } else if (id == R.id.setting_personal_skin_golden_rbtn) {
            ENABLE_SKIN_BUTTON = true;
            skinPersonal = skinMedium;

        } else if (id == R.id.setting_personal_skin_tan_rbtn) {
            ENABLE_SKIN_BUTTON = true;
            skinPersonal = skinOlive;

        } else if (id == R.id.setting_personal_skin_bronze_rbtn) {
            ENABLE_SKIN_BUTTON = true;
            skinPersonal = skinBrown;

        } else {
            if (id == R.id.setting_personal_skin_mahogany_rbtn) {
                ENABLE_SKIN_BUTTON = true;
                skinPersonal = skinDark;
            }
            if (!ENABLE_MEXT_BUTTON && ENABLE_SKIN_BUTTON) {
                submitButton.setEnabled(true);
            } else {
                submitButton.setEnabled(false);
            }
        }
        // After this block btnNext ends enabled and submitButton ends enabled exactly when
        // ENABLE_SKIN_BUTTON is true; for example, picking the tan button sets skinPersonal to
        // "Olive" and enables submit.
        if (ENABLE_MEXT_BUTTON) {
            submitButton.setEnabled(true);
        }
        submitButton.setEnabled(false);
        btnNext.setEnabled(true);
        submitButton.setEnabled(false);
        if (ENABLE_SKIN_BUTTON) {
            submitButton.setEnabled(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity, then calls ActivityUtils.afterFinish, and returns
        // true so the default back handling does not also run.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                com.renvozo.makeupcore.util.ActivityUtils.afterFinish(this);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Wired by ButterKnife.bind in onCreate; these clicks reach this method only through that
     * call.
     */
    @OnClick({R.id.layout_female, R.id.layout_male})
    public void onViewClicked(View view) {
        // Picking a tile shows only its check mark and records 2 for female or 1 for male in
        // UNKNOW.
        if (view.getId() == R.id.layout_female) {
            ivFemaleChecked.setVisibility(View.VISIBLE);
            ivMaleChecked.setVisibility(View.GONE);
            ENABLE_MEXT_BUTTON = true;
            UNKNOW = WOMAN_TYPE;
        } else if (view.getId() == R.id.layout_male) {
            ivFemaleChecked.setVisibility(View.GONE);
            ivMaleChecked.setVisibility(View.VISIBLE);
            ENABLE_MEXT_BUTTON = true;
            UNKNOW = MAN_TYPE;
        }
        // The net result matches onCheckedChanged: the next button is shown and enabled, and
        // submit is enabled exactly when a skin tone is already set.
        if (ENABLE_MEXT_BUTTON) {
            submitButton.setEnabled(true);
        }
        submitButton.setEnabled(false);
        btnNext.setVisibility(ENABLE_MEXT_BUTTON ? View.VISIBLE : View.GONE);
        btnNext.setEnabled(true);
        submitButton.setEnabled(false);
        if (ENABLE_SKIN_BUTTON) {
            submitButton.setEnabled(true);
        }
    }
}
