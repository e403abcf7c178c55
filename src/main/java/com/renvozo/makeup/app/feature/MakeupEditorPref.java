/*
 * Thin static wrappers over Android SharedPreferences, addressing a preferences file by name plus
 * a key. MakeupCameraPref and the fixed-key helpers below both build on them. Every read opens the
 * named file in private mode through the application context and returns the caller's default when
 * the key is absent. Every write stores one key with apply(), which updates the in-memory copy at
 * once and writes to disk in the background. The remaining methods bind fixed keys to those
 * primitives, in MAKEUP_EDIT for beauty values and new-part badges and in MAKEUP_DATA for personal
 * settings and save quality.
 */
package com.renvozo.makeup.app.feature;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvozo.library.application.BaseApplication;

public class MakeupEditorPref {

    /**
     * File names used by the fixed-key methods in this class.
     */
    public static final String MAKEUP_EDIT = "MAKEUP_EDIT";
    public static final String MAKEUP_DATA = "MAKEUP_DATA";

    public static SharedPreferences getPrefs(String name) {
        // Android caches SharedPreferences per file name, so calling this on every read and write
        // reuses the same instance.
        return BaseApplication.getBaseApplication().getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }


    public static int getPrefInt(String name, String key) {
        // Returns -1 when the key is absent, so a stored -1 cannot be told apart from a missing
        // value.
        return getPrefs(name).getInt(key, -1);
    }

    public static int getPrefInt(String name, String key, int def) {
        return getPrefs(name).getInt(key, def);
    }

    public static void setPrefInt(String name, String key, int value) {
        // apply() makes the new value visible to later reads in this process immediately, even
        // before it reaches disk.
        getPrefs(name).edit().putInt(key, value).apply();
    }

    public static long getPrefLong(String name, String key, long def) {
        return getPrefs(name).getLong(key, def);
    }

    public static void setPrefLong(String name, String key, long value) {
        getPrefs(name).edit().putLong(key, value).apply();
    }

    public static String getPrefString(String name, String key, String def) {
        return getPrefs(name).getString(key, def);
    }

    public static void setPrefString(String name, String key, String value) {
        getPrefs(name).edit().putString(key, value).apply();
    }

    public static boolean getPrefBoolean(String name, String key, boolean def) {
        return getPrefs(name).getBoolean(key, def);
    }

    /**
     * Identical to getPrefBoolean; both return getBoolean with the given default.
     */
    public static boolean getPrefBoolean2(String name, String key, boolean def) {
        return getPrefs(name).getBoolean(key, def);
    }

    public static void setPrefBoolean(String name, String key, boolean value) {
        getPrefs(name).edit().putBoolean(key, value).apply();
    }

    public static void clearPrefs(Context context, String name) {
        // Opens the file through the passed context rather than BaseApplication, but by the same
        // name, so readers using getPrefs see the cleared state.
        SharedPreferences pre = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        pre.edit().clear().apply();
    }

    public static boolean isPartNewSign(int position) {
        // One key per position, formed by appending the number: position 2 uses
        // "BEAUTY_PART_NEW_SIGN2". The result is false until the position has been set.
        return getPrefBoolean2(MAKEUP_EDIT, "BEAUTY_PART_NEW_SIGN" + position, false);
    }

    public static void setPartNewSign(int position, boolean flag) {
        setPrefBoolean(MAKEUP_EDIT, "BEAUTY_PART_NEW_SIGN" + position, flag);
    }

    public static int getBeautyCurrentType() {
        // Type 0 is returned when none has been saved.
        return getPrefInt(MAKEUP_EDIT, "BEAUTY_CURRENT_TYPE", 0);
    }

    public static void setBeautyCurrentType(int currentType) {
        setPrefInt(MAKEUP_EDIT, "BEAUTY_CURRENT_TYPE", currentType);
    }

    public static int getSmoothValue(int defValue) {
        // These value getters take the default from the caller, so each call site decides what an
        // unsaved slider value means.
        return getPrefInt(MAKEUP_EDIT, "BEAUTY_SMOOTH_VALUE", defValue);
    }

    public static void setSmoothValue(int value) {
        setPrefInt(MAKEUP_EDIT, "BEAUTY_SMOOTH_VALUE", value);
    }


    public static int getWhitenValue(int defValue) {
        return getPrefInt(MAKEUP_EDIT, "BEAUTY_WHITEN_VALUE", defValue);
    }

    public static void setWhitenValue(int value) {
        setPrefInt(MAKEUP_EDIT, "BEAUTY_WHITEN_VALUE", value);
    }


    public static int getBigEyesValue(int defValue) {
        return getPrefInt(MAKEUP_EDIT, "BEAUTY_BIG_EYES_VALUE", defValue);
    }

    public static void setBigEyesValue(int value) {
        setPrefInt(MAKEUP_EDIT, "BEAUTY_BIG_EYES_VALUE", value);
    }


    public static int getThinFaceValue(int defValue) {
        return getPrefInt(MAKEUP_EDIT, "BEAUTY_THIN_FACE_VALUE", defValue);
    }

    public static void setThinFaceValue(int value) {
        setPrefInt(MAKEUP_EDIT, "BEAUTY_THIN_FACE_VALUE", value);
    }

    public static int getChinValue(int defValue) {
        return getPrefInt(MAKEUP_EDIT, "BEAUTY_CHIN_VALUE", defValue);
    }

    public static void setChinValue(int value) {
        setPrefInt(MAKEUP_EDIT, "BEAUTY_CHIN_VALUE", value);
    }

    public static int getNoseValue(int defValue) {
        return getPrefInt(MAKEUP_EDIT, "BEAUTY_NOSE_VALUE", defValue);
    }

    public static void setNoseValue(int value) {
        setPrefInt(MAKEUP_EDIT, "BEAUTY_NOSE_VALUE", value);
    }

    public static int getNoseBridgeValue(int defValue) {
        return getPrefInt(MAKEUP_EDIT, "BEAUTY_NOSE_BRIDGE_VALUE", defValue);
    }

    public static void setNoseBridgeValue(int value) {
        setPrefInt(MAKEUP_EDIT, "BEAUTY_NOSE_BRIDGE_VALUE", value);
    }

    public static int getNoseTipValue(int defValue) {
        return getPrefInt(MAKEUP_EDIT, "BEAUTY_NOSE_TIP_VALUE", defValue);
    }

    public static void setNoseTipValue(int value) {
        setPrefInt(MAKEUP_EDIT, "BEAUTY_NOSE_TIP_VALUE", value);
    }


    public static int getMouthValue(int defValue) {
        return getPrefInt(MAKEUP_EDIT, "BEAUTY_MOUTH_VALUE", defValue);
    }

    public static void setMouthValue(int value) {
        setPrefInt(MAKEUP_EDIT, "BEAUTY_MOUTH_VALUE", value);
    }


    public static int getMouthHeightValue(int defValue) {
        return getPrefInt(MAKEUP_EDIT, "BEAUTY_MOUTH_HEIGHT_VALUE", defValue);
    }

    public static void setMouthHeightValue(int value) {
        setPrefInt(MAKEUP_EDIT, "BEAUTY_MOUTH_HEIGHT_VALUE", value);
    }


    public static int getForeheadValue(int defValue) {
        return getPrefInt(MAKEUP_EDIT, "BEAUTY_FOREHEAD_VALUE", defValue);
    }

    public static void setForeheadValue(int value) {
        setPrefInt(MAKEUP_EDIT, "BEAUTY_FOREHEAD_VALUE", value);
    }


    public static void personalSettingSex(int value) {
        setPrefInt(MAKEUP_DATA, "PERSONAL_SETTING_SEX", value);
    }

    public static int getPersonalSettingSex() {
        // 0 is returned when no value has been stored.
        return getPrefInt(MAKEUP_DATA, "PERSONAL_SETTING_SEX", 0);
    }

    public static void personalSettingSkill(String run) {
        // Writes the PERSONAL_SETTING_SKIN key, the same key getPersonalSettingSkin reads.
        setPrefString(MAKEUP_DATA, "PERSONAL_SETTING_SKIN", run);
    }

    public static String getPersonalSettingSkin() {
        return getPrefString(MAKEUP_DATA, "PERSONAL_SETTING_SKIN", "");
    }

    public static void saveQuantity(int realQuality) {
        setPrefInt(MAKEUP_DATA, "PIC_SAVE_QUALITY", realQuality);
    }
}
