/*
 * Handles the app moving to the background on the main thread. It reads the tracker and timestamps
 * from its transition, checks the thread, logs, sets the backgrounded preference, and records an
 * "_ab" event with an empty bundle at the transition's event time.
 */
package unnamed;

import android.os.Bundle;

public final class AppBackgroundRunnable implements Runnable {
    public final BackgroundTransition transition;

    public AppBackgroundRunnable(BackgroundTransition transition) {
        this.transition = transition;
    }

    @Override
    public final void run() {
        ActivityStateTracker tracker = this.transition.tracker;
        long eventTime = this.transition.eventTime;
        long elapsed = this.transition.elapsedRealtime;
        ((MainThreadHandlerHost) tracker.host).verifyThread();
        ((MainThreadHandlerHost) tracker.host).services.getLog().verbose.log("Application going to the background");
        ((MainThreadHandlerHost) tracker.host).services.getPrefs().backgrounded.set(true);
        Bundle bundle = new Bundle();
        // When the config check is false, the second callback's timer is cancelled and
        // onBackground gets both flags false and the elapsed-realtime value, before the event is
        // logged.
        if (!((MainThreadHandlerHost) tracker.host).services.config.isEnabled()) {
            ((MainThreadHandlerHost) tracker.host).secondCallback.timer.cancel();
            ((MainThreadHandlerHost) tracker.host).secondCallback.onBackground(false, false, elapsed);
        }
        ((MainThreadHandlerHost) tracker.host).services.getEvents().logEvent("auto", "_ab", eventTime, bundle);
    }
}
