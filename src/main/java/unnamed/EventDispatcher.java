package unnamed;

import java.util.Set;

public final class EventDispatcher extends Scheduler implements EventListener {

    public EventDispatcher(Set set) {
        super(set);
    }

    /**
     * Synchronized, so events arriving at the same time are dispatched one at a time.
     */
    @Override
    public final synchronized void onEvent(String str, String str2) {
        dispatch(new DispatchEvent(str, str2, 0));
    }
}
