/*
 * Dispatches FIRST_EVENT to the inherited listener set at most once. Because the method is
 * synchronized, only one of several concurrent callers sends the event.
 */
package unnamed;

import java.util.Set;

public final class OnceDispatcher extends AdEventDispatcher2 {
    public boolean dispatched = false;

    public OnceDispatcher(Set set) {
        super(set);
    }

    public final synchronized void dispatchOnce() {
        if (!dispatched) {
            dispatchEvent(KotlinChecks.FIRST_EVENT);
            dispatched = true;
        }
    }
}
