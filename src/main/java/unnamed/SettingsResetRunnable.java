/*
 * Runnable that, on whatever thread runs it, clears feedbackSent on the SettingsActivity passed at
 * construction.
 */
package unnamed;

import com.landafen.makeup.app.feature.settings.SettingsActivity;

public final class SettingsResetRunnable implements Runnable {

    public final SettingsActivity activity;

    public SettingsResetRunnable(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.feedbackSent = false;
    }

}
