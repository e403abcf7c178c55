/*
 * Runs a two-step profile screen: the user picks a gender, presses next to reveal the skin-tone
 * radio group, then submits to save both into the MAKEUP_DATA preferences. onCreate restores any
 * saved choice and sets the buttons to match. onViewClicked (reached through the ButterKnife
 * binding for the two gender layouts) and onCheckedChanged update the shared fields
 * genderSelected, skinSelected, gender and skinTone as the user taps. onClick moves between the
 * two steps by changing visibility only, and writes to storage only when submit is pressed; skip
 * and the back key leave without saving.
 */
package com.landafen.makeup.app.feature.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.ActivityUtils;
import unnamed.PreferenceUtils;
import unnamed.NotchScreenCompat;

public class PersonalSettingActivity extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    public TextView lastStepButton;
    public TextView nextButton;
    public AppCompatTextView submitButton;
    public AppCompatImageView femaleCheckedImage;
    public AppCompatImageView maleCheckedImage;
    public ViewGroup skinLayout;
    public LinearLayout genderLayout;
    /**
     * Both flags start false; after onCreate, no handler sets either one back to false.
     */
    public boolean genderSelected = false;
    public boolean skinSelected = false;
    /**
     * Gender codes as stored under PERSONAL_SETTING_SEX are 1 for male and 2 for female; gender
     * stays 0 while nothing is chosen, and submit stores that 0 as it is.
     */
    public int maleGender = 1;
    public int femaleGender = 2;
    public int gender = 0;
    /**
     * These are the stored skin values, and each maps to a radio button whose id uses a different
     * word: Light to the cream button, Medium to golden, Olive to tan, Brown to bronze and Dark to
     * mahogany.
     */
    public String skinFair = "Fair";
    public String skinLight = "Light";
    public String skinMedium = "Medium";
    public String skinOlive = "Olive";
    public String skinBrown = "Brown";
    public String skinDark = "Dark";
    /**
     * Empty until a tone is restored or picked; an empty saved value is treated as no choice.
     */
    public String skinTone = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_personal_activity_new);
        ButterKnife.bind(this);
        femaleCheckedImage = findViewById(R.id.iv_female_checked);
        maleCheckedImage = findViewById(R.id.iv_male_checked);
        NotchScreenCompat.setCutoutModeShortEdges(getWindow());
        NotchScreenCompat.addNotchTopMargin(findViewById(R.id.personal_setting_title_tv));
        TextView skipTv = findViewById(R.id.skip_tv);
        skipTv.setOnClickListener(this);
        submitButton = findViewById(R.id.setting_personal_submit_btn);
        submitButton.setOnClickListener(this);
        nextButton = findViewById(R.id.setting_personal_next_btn);
        nextButton.setOnClickListener(this);
        lastStepButton = findViewById(R.id.last_step_tv);
        lastStepButton.setOnClickListener(this);
        skinLayout = findViewById(R.id.skin_ll);
        genderLayout = findViewById(R.id.layout_gender);
        RadioGroup rgSkin = findViewById(R.id.setting_skin_gp);
        // The listener is attached before the saved tone is restored, so any callback triggered by
        // rgSkin.check below goes through onCheckedChanged.
        rgSkin.setOnCheckedChangeListener(this);
        // Restore the saved gender and skin tone
        int sex = PreferenceUtils.getPreferences("MAKEUP_DATA").getInt("PERSONAL_SETTING_SEX", 0);
        // checkId defaults to male but is read only when genderSelected is true, so a stored sex
        // of 0 or any other unknown value leaves both check marks as the layout defines them.
        int checkId = R.id.layout_male;
        if (sex == maleGender) {
            genderSelected = true;
            gender = maleGender;
            checkId = R.id.layout_male;
        } else if (PreferenceUtils.getPreferences("MAKEUP_DATA").getInt("PERSONAL_SETTING_SEX", 0) == femaleGender) {
            genderSelected = true;
            gender = femaleGender;
            checkId = R.id.layout_female;
        } else {
            genderSelected = false;
            gender = 0;
        }
        skinTone = PreferenceUtils.getPreferences("MAKEUP_DATA").getString("PERSONAL_SETTING_SKIN", "");
        if (!TextUtils.isEmpty(skinTone)) {
            skinSelected = true;
            // A non-empty value that matches none of the six names keeps this fair id, so the fair
            // button is checked for it.
            int id = R.id.setting_personal_skin_fair_rbtn;
            if (skinTone.equals(skinFair)) {
                id = R.id.setting_personal_skin_fair_rbtn;
            } else if (skinTone.equals(skinLight)) {
                id = R.id.setting_personal_skin_cream_rbtn;
            } else if (skinTone.equals(skinMedium)) {
                id = R.id.setting_personal_skin_golden_rbtn;
            } else if (skinTone.equals(skinOlive)) {
                id = R.id.setting_personal_skin_tan_rbtn;
            } else if (skinTone.equals(skinBrown)) {
                id = R.id.setting_personal_skin_bronze_rbtn;
            } else if (skinTone.equals(skinDark)) {
                id = R.id.setting_personal_skin_mahogany_rbtn;
            }
            // Any onCheckedChanged call triggered here runs before the lines below, which then set
            // the final button states from the restored flags.
            rgSkin.check(id);
        }
        if (genderSelected) {
            if (checkId == R.id.layout_female) {
                femaleCheckedImage.setVisibility(View.VISIBLE);
                maleCheckedImage.setVisibility(View.GONE);
            } else {
                femaleCheckedImage.setVisibility(View.GONE);
                maleCheckedImage.setVisibility(View.VISIBLE);
            }
        }
        // Next is shown only once a gender is known, and submit needs a skin tone. For example, a
        // saved sex of 2 with an empty skin value shows the female mark, makes next visible and
        // enabled, and leaves submit disabled.
        nextButton.setVisibility(genderSelected ? View.VISIBLE : View.GONE);
        nextButton.setEnabled(genderSelected);
        submitButton.setEnabled(skinSelected);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen without saving and then passes the activity to
        // ActivityUtils.afterFinish; returning true consumes the key, while every other key takes
        // the default path.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        finish();
        ActivityUtils.afterFinish(this);
        return true;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked id is read from the group rather than from checkedId. The chain maps it to a
        // stored value, and an unmatched id leaves skinTone and skinSelected unchanged.
        int radioGroupCheckedId = group.getCheckedRadioButtonId();
        if (radioGroupCheckedId == R.id.setting_personal_skin_fair_rbtn) {
            skinSelected = true;
            skinTone = skinFair;
        } else if (radioGroupCheckedId == R.id.setting_personal_skin_cream_rbtn) {
            skinSelected = true;
            skinTone = skinLight;
        } else if (radioGroupCheckedId == R.id.setting_personal_skin_golden_rbtn) {
            skinSelected = true;
            skinTone = skinMedium;
        } else if (radioGroupCheckedId == R.id.setting_personal_skin_tan_rbtn) {
            skinSelected = true;
            skinTone = skinOlive;
        } else if (radioGroupCheckedId == R.id.setting_personal_skin_bronze_rbtn) {
            skinSelected = true;
            skinTone = skinBrown;
        } else {
            if (radioGroupCheckedId == R.id.setting_personal_skin_mahogany_rbtn) {
                skinSelected = true;
                skinTone = skinDark;
            }
            if (!genderSelected && skinSelected) {
                submitButton.setEnabled(true);
            } else {
                submitButton.setEnabled(false);
            }
        }
        if (genderSelected) {
            submitButton.setEnabled(true);
        }
        // Whatever the branches above set, these last calls decide the result: next is enabled,
        // and submit ends enabled exactly when skinSelected is true.
        submitButton.setEnabled(false);
        nextButton.setEnabled(true);
        submitButton.setEnabled(false);
        if (skinSelected) {
            submitButton.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Skip finishes without writing anything.
        if (id == R.id.skip_tv) {
            finish();
        } else if (id == R.id.setting_personal_submit_btn) {
            // Submit writes gender and skinTone in two separate edits, each applied
            // asynchronously, and then finishes. An unchosen gender is stored as 0 and an unchosen
            // tone as an empty string.
            PreferenceUtils.getPreferences("MAKEUP_DATA").edit().putInt("PERSONAL_SETTING_SEX", gender).apply();
            PreferenceUtils.getPreferences("MAKEUP_DATA").edit().putString("PERSONAL_SETTING_SKIN", skinTone).apply();
            finish();
        } else if (id == R.id.setting_personal_next_btn) {
            // Next hides the gender step and shows the skin step together with submit and
            // last-step. Only visibility changes, so the choices made so far stay in the fields.
            nextButton.setVisibility(View.INVISIBLE);
            nextButton.setEnabled(genderSelected);
            submitButton.setVisibility(View.VISIBLE);
            lastStepButton.setVisibility(View.VISIBLE);
            skinLayout.setVisibility(View.VISIBLE);
            genderLayout.setVisibility(View.GONE);
        } else if (id == R.id.last_step_tv) {
            // Last step reverses the swap above and returns to the gender step without clearing
            // the skin choice.
            nextButton.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
            lastStepButton.setVisibility(View.GONE);
            skinLayout.setVisibility(View.GONE);
            genderLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * PersonalSettingActivity_ViewBinding wires this to the female and male layouts; tapping
     * either one sets gender and swaps which check mark is visible.
     */
    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.layout_female) {
            femaleCheckedImage.setVisibility(View.VISIBLE);
            maleCheckedImage.setVisibility(View.GONE);
            genderSelected = true;
            gender = femaleGender;
        } else if (id == R.id.layout_male) {
            femaleCheckedImage.setVisibility(View.GONE);
            maleCheckedImage.setVisibility(View.VISIBLE);
            genderSelected = true;
            gender = maleGender;
        }
        if (genderSelected) {
            submitButton.setEnabled(true);
        }
        // As in onCheckedChanged, the closing calls settle the state: next becomes visible and
        // enabled, and submit is enabled only if a skin tone is already set.
        submitButton.setEnabled(false);
        nextButton.setVisibility(genderSelected ? View.VISIBLE : View.GONE);
        nextButton.setEnabled(true);
        submitButton.setEnabled(false);
        if (skinSelected) {
            submitButton.setEnabled(true);
        }
    }
}
