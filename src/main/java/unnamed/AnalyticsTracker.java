/*
 * Copies each map entry into a Bundle as a string and sends it through the Firebase instance of
 * App.instance; the nested Holder creates the shared INSTANCE on its first use.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs an app event with its parameters to Firebase Analytics.
 */
public final class AnalyticsTracker {

    public static final class Holder {
        public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();
    }

    public final void logEvent(String event, HashMap<String, String> params) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        FirebaseAnalytics.getInstance(App.instance).logEvent(event, bundle);
    }
}
