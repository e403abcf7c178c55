/*
 * Stores app-wide flags and counters in the default SharedPreferences: purchase status, one-time
 * purchase status, whether the user rated the app or should be asked to, an app-open count and a
 * timestamp for the home native ad request. A single instance is created lazily by get and shared
 * by all callers. Each setter writes through apply, so later getters see the new value at once
 * while the disk write happens in the background.
 */
package com.renvozo.makeup.app.feature.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPref {
    private static final String K_ONE_TIME_PURCHASED = "is_one_time_purchased";
    private static final String K_IS_PURCHASED = "is_purchased";
    public static final String K_REQUEST_NATIVE_AD_HOME = "request_native_ad_home";

    public static final String K_COUNT_OPEN_APP = "count_open_app";
    public static final String K_IS_SHOW_RATE = "is_show_rate";

    /**
     * 2 * 60 * 1000 = 120,000 milliseconds, two minutes; nothing in this class reads it.
     */
    public static final long TIME_REQUEST_ADS = 2 * 60 * 1000;
    private static volatile AppPref instance;
    public static final String K_RATED = "is_rated";

    private SharedPreferences appPref;

    private AppPref(Context context) {
        appPref = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Double-checked locking on the volatile instance; only the first caller's context is used to
     * open the preferences, and later arguments are ignored.
     */
    public static AppPref get(Context context) {
        if (instance == null) {
            synchronized (AppPref.class) {
                if (instance == null) {
                    instance = new AppPref(context);
                }
            }
        }
        return instance;
    }

    public boolean isPurchased() {
        return appPref.getBoolean(K_IS_PURCHASED, false);
    }

    public void setIsPurchase(boolean isPurchased) {
        appPref.edit().putBoolean(K_IS_PURCHASED, isPurchased).apply();
    }

    public boolean isONTPurchased() {
        return appPref.getBoolean(K_ONE_TIME_PURCHASED, false);
    }

    public void setIsONTPurchased(boolean isPurchased) {
        appPref.edit().putBoolean(K_ONE_TIME_PURCHASED, isPurchased).apply();
    }

    public boolean isRateApp() {
        return appPref.getBoolean(K_RATED, false);
    }

    public void rateApp() {
        appPref.edit().putBoolean(K_RATED, true).apply();
    }

    public void setTimeRequestAdsNativeHome(long timeRequestAds) {
        appPref.edit().putLong(K_REQUEST_NATIVE_AD_HOME, timeRequestAds).apply();
    }

    /**
     * With no stored value this returns the current time, so a first read looks like a request
     * made just now.
     */
    public long getTimeRequestAdsNativeHome() {
        return appPref.getLong(K_REQUEST_NATIVE_AD_HOME, System.currentTimeMillis());
    }

    public int getCountOpenApp() {
        return appPref.getInt(K_COUNT_OPEN_APP, 0);
    }

    public void setCountOpenApp(int countOpenApp) {
        appPref.edit().putInt(K_COUNT_OPEN_APP, countOpenApp).apply();
    }

    public boolean isNeedShowRate() {
        return appPref.getBoolean(K_IS_SHOW_RATE, false);
    }

    public void setNeedShowRate(boolean needShowRate) {
        appPref.edit().putBoolean(K_IS_SHOW_RATE, needShowRate).apply();
    }

}
