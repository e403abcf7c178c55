/*
 * Logs an event with no parameters through whatever analytics instance the caller passes.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsLogger2 {

    public static void logEvent(FirebaseAnalytics analytics, String event) {
        analytics.logEvent(event, new Bundle());
    }
}
