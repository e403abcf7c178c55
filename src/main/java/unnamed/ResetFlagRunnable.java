/*
 * Clears exitPending on the given MainActivity when run, and keeps a reference to that activity
 * for as long as the runnable itself is kept.
 */
package unnamed;

import com.landafen.makeup.app.feature.MainActivity;

public final class ResetFlagRunnable implements Runnable {
    public final MainActivity activity;

    public ResetFlagRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        mainActivity.exitPending = false;
    }
}
