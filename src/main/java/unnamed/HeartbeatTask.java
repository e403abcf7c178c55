/*
 * Callable that records the current wall-clock time together with the controller's clock reading
 * into its storage while holding the controller's monitor; it always returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class HeartbeatTask implements Callable {
    public final HeartbeatStore controller;

    public HeartbeatTask(HeartbeatStore controller) {
        this.controller = controller;
    }

    @Override
    public final Object call() {
        HeartbeatStore c = controller;
        synchronized (c) {
            c.storage.get().record(System.currentTimeMillis(), c.clock.get().read());
            return null;
        }
    }
}
