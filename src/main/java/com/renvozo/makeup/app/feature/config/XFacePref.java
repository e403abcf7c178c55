/*
 * Wraps the "beauty_video_prf" SharedPreferences file, opened with mode 0, behind a lazily created
 * singleton. Callers read it through typed getters with defaults and write either through put,
 * which picks a typed setter from the value's runtime class, or through the setters directly.
 * getInstance returns null until create has run. Every write opens its own editor and calls apply,
 * so a change can be read from memory at once and is saved to disk later.
 */
package com.renvozo.makeup.app.feature.config;

import android.content.Context;
import android.content.SharedPreferences;

public class XFacePref {

    private SharedPreferences pref;

    private XFacePref(Context context) {
        pref = context.getSharedPreferences("beauty_video_prf", 0);
    }

    private static XFacePref instance;

    /**
     * Not synchronized. The first context passed wins, and later calls ignore theirs.
     */
    public static XFacePref create(Context context) {
        if (instance == null)
            instance = new XFacePref(context);
        return instance;
    }

    public static XFacePref getInstance() {
        return instance;
    }

    /**
     * defValue is auto-unboxed, so passing null throws a NullPointerException.
     */
    public boolean getBoolean(String key, Boolean defValue) {
        return pref.getBoolean(key, defValue);
    }

    public float getFloat(String key, float defValue) {
        return pref.getFloat(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return pref.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return pref.getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return pref.getString(key, defValue);
    }

    /**
     * Null values and unsupported types, such as nested JSON objects or arrays, are dropped
     * silently. A Double is narrowed to a float, for example 0.1 becomes 0.1f, and must then be
     * read back with getFloat, because SharedPreferences throws ClassCastException when a getter's
     * type differs from the stored one.
     */
    public void put(String key, Object value) {
        if (value != null) {
            if (value instanceof Boolean)
                putBoolean(key, (Boolean) value);
            else if (value instanceof String)
                putString(key, (String) value);
            else if (value instanceof Integer)
                putInt(key, (Integer) value);
            else if (value instanceof Long)
                putLong(key, (Long) value);
            else if (value instanceof Float || value instanceof Double)
                putFloat(key, ((Number) value).floatValue());
        }
    }

    /**
     * Several puts make separate apply calls and are not grouped into one atomic edit.
     */
    public void putBoolean(String key, Boolean value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void putFloat(String key, float value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.apply();
    }

}
