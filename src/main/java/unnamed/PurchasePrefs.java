/*
 * Process-wide wrapper over the default SharedPreferences for purchase and prompt flags.
 * getInstance creates the single instance lazily with double-checked locking on the volatile
 * field, so only the context from the first call is used. Each setter writes through apply, which
 * saves asynchronously, and missing keys read as false.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PurchasePrefs {
    public SharedPreferences prefs;
    public static volatile PurchasePrefs instance;

    public PurchasePrefs(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static PurchasePrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (PurchasePrefs.class) {
                if (instance == null) {
                    instance = new PurchasePrefs(context);
                }
            }
        }
        return instance;
    }

    public final boolean isPurchased() {
        return prefs.getBoolean("is_purchased", false);
    }

    public final void setPurchased(boolean isPurchased) {
        prefs.edit().putBoolean("is_purchased", isPurchased).apply();
    }

    /**
     * is_rated is only read here; no method in this class writes it.
     */
    public final boolean isRated() {
        return prefs.getBoolean("is_rated", false);
    }

    public final void setShowRate(boolean isShowRate) {
        prefs.edit().putBoolean("is_show_rate", isShowRate).apply();
    }

    public final void setShowReminderSubs(boolean isShowReminderSubs) {
        prefs.edit().putBoolean("is_show_reminder_subs", isShowReminderSubs).apply();
    }
}
