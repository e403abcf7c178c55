/*
 * Reads and writes the mediators' click counters and alert flags in a private preferences file.
 * Each getter falls back to a default when its key was never written.
 */
package ad.mediator.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The mediators' own preferences: the click limit and the interstitial alert's choices.
 */
public final class PrefUtil {
    private final SharedPreferences preferences;

    private PrefUtil(Context context) {
        // Uses the application Context, so a held instance keeps no Activity alive.
        preferences = context.getApplicationContext().getSharedPreferences("ad_mediator", Context.MODE_PRIVATE);
    }

    public static PrefUtil getInstance(Context context) {
        // Returns a new wrapper on each call, and all of them read the same preferences file.
        return new PrefUtil(context);
    }

    public long getLastClickLimitedTime() {
        return preferences.getLong("last_click_limited_time", 0);
    }

    public void setLastClickLimitedTime(long time) {
        // apply saves in the background, so this returns before the value reaches disk, though a
        // get right after still sees it.
        preferences.edit().putLong("last_click_limited_time", time).apply();
    }

    public int getCurrentLimitCount() {
        return preferences.getInt("current_limit_count", 0);
    }

    public void setCurrentLimitCount(int count) {
        preferences.edit().putInt("current_limit_count", count).apply();
    }

    public boolean isDontShowAlertAgain() {
        return preferences.getBoolean("dont_show_alert_again", false);
    }

    public void setDontShowAlertAgain(boolean dontShow) {
        preferences.edit().putBoolean("dont_show_alert_again", dontShow).apply();
    }

    /**
     * Defaults to true, so it reads as the first time until set to false.
     */
    public boolean isFirstShowAlert() {
        return preferences.getBoolean("first_show_alert", true);
    }

    public void setFirstShowAlert(boolean first) {
        preferences.edit().putBoolean("first_show_alert", first).apply();
    }
}
