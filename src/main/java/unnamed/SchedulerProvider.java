/*
 * Supplies a LoadTarget scheduler and an Executor for running work.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface SchedulerProvider {
    LoadTarget getScheduler();

    Executor getExecutor();
}
