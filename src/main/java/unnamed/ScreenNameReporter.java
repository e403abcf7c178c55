/*
 * Asks the tracker's screen reporter for the current screen name and passes the callback that
 * receives it. On failure the callback is told the name is unavailable, with null.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Objects;

public final class ScreenNameReporter extends ScreenTask {
    public final ScreenTracker tracker;
    public final ScreenCallback callback;

    @Override
    public final void reportScreenName() throws RemoteException {
        ScreenReporter screenReporter = this.tracker.reporter;
        // A missing reporter throws a NullPointerException with the message null reference, before
        // any remote call is made.
        Objects.requireNonNull(screenReporter, "null reference");
        screenReporter.getCurrentScreenName(this.callback);
    }

    @Override
    public final void handleFailure() {
        this.callback.onScreenNameUnavailable(null);
    }

    public ScreenNameReporter(ScreenTracker screenTracker, ScreenCallback screenCallback) {
        super(screenTracker, true);
        this.tracker = screenTracker;
        this.callback = screenCallback;
    }
}
