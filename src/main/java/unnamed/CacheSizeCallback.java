package unnamed;

import com.landafen.makeup.app.feature.settings.SettingsActivity;

/**
 * Shows the measured cache size in Settings, on the UI thread.
 */
public final class CacheSizeCallback {
    public final SettingsActivity activity;

    public CacheSizeCallback(SettingsActivity activity) {
        this.activity = activity;
    }

    public final void onSize(String size) {
        activity.runOnUiThread(new SetTextRunnable(activity, size));
    }
}
