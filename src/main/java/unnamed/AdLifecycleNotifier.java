/*
 * Sends started and stopped actions through the inherited dispatch, each one a shared constant
 * rather than a new object.
 */
package unnamed;

import java.util.Set;

public final class AdLifecycleNotifier extends AdEventDispatcher2 {
    public AdLifecycleNotifier(Set set) {
        super(set);
    }

    public final void notifyStarted() {
        dispatch(SessionReporter.STARTED_ACTION);
    }

    public final void notifyStopped() {
        dispatch(StoppedAction.INSTANCE);
    }
}
