/*
 * Final TaskBuilder that passes its executor, scheduler and dispatcher to the superclass and adds
 * nothing of its own.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledWorker extends TaskBuilder {
    public ScheduledWorker(TaskExecutor executor, ScheduledExecutorService scheduler, SubscriberDispatcher dispatcher) {
        super(executor, scheduler, dispatcher);
    }
}
