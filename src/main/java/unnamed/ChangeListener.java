/*
 * Forwards change events to its EventDispatcher: when shouldHandle accepts the owner and params,
 * it queues an IndexedRunnable with index 3 on the owner's executor.
 */
package unnamed;

import java.util.Map;

public final class ChangeListener implements EventCallback {
    public final EventDispatcher owner;

    public ChangeListener(EventDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public final void onChange(Object source, Map params) {
        if (EventDispatcher.shouldHandle(this.owner, params)) {
            this.owner.executor.execute(new IndexedRunnable(this, 3));
        }

    }
}
