/*
 * Packages a callable and executor into a ScheduledCallableTask bound to this factory's scheduler
 * and background-thread flag, returning it as a FutureValue; submit only constructs it.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class CallableTaskFactory {
  public final boolean useBackgroundThread;
  public final TaskScheduler scheduler;

  public CallableTaskFactory(boolean useBackgroundThread, TaskScheduler scheduler) {
    this.useBackgroundThread = useBackgroundThread;
    this.scheduler = scheduler;
  }

  public final FutureValue submit(Callable callable, Executor executor) {
    final ScheduledCallableTask task = new ScheduledCallableTask(scheduler, useBackgroundThread, executor, callable);
    return task;
  }
}
