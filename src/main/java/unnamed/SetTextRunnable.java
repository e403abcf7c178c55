/*
 * Writes the given cache size text into the Settings screen's cache value view when run.
 */
package unnamed;

import com.landafen.makeup.app.feature.settings.SettingsActivity;

/**
 * Puts the cache size into Settings' cache row.
 */
public final class SetTextRunnable implements Runnable {
    public final SettingsActivity activity;
    public final String text;

    public SetTextRunnable(SettingsActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        // Android views must be changed on the main thread, so this Runnable is run there; the
        // text is shown exactly as given.
        activity.tvCacheValue.setText(text);
    }
}
