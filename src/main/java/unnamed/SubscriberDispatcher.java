/*
 * Turns future lifecycle callbacks into actions handed to the inherited dispatch for the
 * subscriber set. Scheduled, completed and started each wrap the future with a fixed number, and a
 * failure wraps it with the throwable.
 */
package unnamed;

import java.util.Set;

public final class SubscriberDispatcher extends AdEventDispatcher2 implements FutureStateListener {
  public SubscriberDispatcher(Set subscribers) {
    super(subscribers);
  }

  @Override
  public final void onTaskScheduled(DescribedFuture future) {
    dispatch(new TaskEventAction(future, 9));
  }

  @Override
  public final void onTaskCompleted(DescribedFuture future) {
    dispatch(new LogDispatcher(future, 8));
  }

  @Override
  public final void onTaskStarted(DescribedFuture future) {
    dispatch(new CallbackDispatcher(future, 5));
  }

  @Override
  public final void onTaskFailed(DescribedFuture future, Throwable throwable) {
    dispatch(new FailureEventAction(future, throwable));
  }
}
