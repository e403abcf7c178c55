/*
 * Wraps a ScheduledExecutorService so that each scheduled task comes back as a
 * ScheduledListenableFuture. That future pairs the wrapper's own future with the delegate's
 * ScheduledFuture. One-shot tasks are wrapped in SettableFuture and repeating tasks in
 * RunnableFutureTask, and the delegate runs the wrapper rather than the caller's task. The same
 * executor also goes to the superclass, which handles the non-scheduled operations.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelegatingScheduledExecutorService extends DelegatingExecutorService implements ScheduledExecutorService {
   /**
    * The same object passed to super, kept with its scheduled type so the schedule methods can
    * call it.
    */
   public final ScheduledExecutorService scheduledDelegate;

   public DelegatingScheduledExecutorService(ScheduledExecutorService delegate) {
      super(delegate);
      this.scheduledDelegate = delegate;
   }

   @Override
   public final ScheduledFuture schedule(Runnable command, long delay, TimeUnit unit) {
      // 将command转为SettableFuture, 然后调用ScheduledExecutorService(ScheduledExecutorService delegate).schedule
      SettableFuture settableFuture = new SettableFuture(Executors.callable(command, null));
      ScheduledFuture delegateScheduled = this.scheduledDelegate.schedule(settableFuture, delay, unit);
      // The caller gets the settable future paired with the delegate's handle from the call above.
      return new ScheduledListenableFuture(settableFuture, delegateScheduled);
   }

   @Override
   public final ScheduledFuture scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
      // Repeating runs wrap the Runnable directly in RunnableFutureTask instead of adapting it to
      // a callable.
      RunnableFutureTask runnableFutureTask = new RunnableFutureTask(command);

      ScheduledFuture delegateScheduled = this.scheduledDelegate.scheduleAtFixedRate(runnableFutureTask, initialDelay, period,
              unit);
      return new ScheduledListenableFuture(runnableFutureTask, delegateScheduled);
   }

   @Override
   public final ScheduledFuture scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
      RunnableFutureTask runnableFutureTask = new RunnableFutureTask(command);

      // Works like scheduleAtFixedRate, but the delegate gets the fixed-delay variant, so the
      // delay counts from the end of one run to the start of the next.
      ScheduledFuture delegateScheduled = this.scheduledDelegate.scheduleWithFixedDelay(runnableFutureTask,
              initialDelay, delay, unit);
      return new ScheduledListenableFuture(runnableFutureTask, delegateScheduled);
   }

   @Override
   public final ScheduledFuture schedule(Callable callable, long delay, TimeUnit unit) {
      // Unlike the Runnable overload, the callable goes in as is, with no null-result adapter.
      SettableFuture settableFuture = new SettableFuture(callable);

      ScheduledFuture delegateScheduled = this.scheduledDelegate.schedule(settableFuture, delay, unit);

      return new ScheduledListenableFuture(settableFuture, delegateScheduled);
   }
}
