/*
 * Adapts a Callable to an AbstractTask: runTask calls it, and the success and failure hooks pass
 * the result or throwable to the held future. isFutureDone also answers from that future's
 * completion state.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Task that runs a {@link Callable} and passes its result or failure to a
 * {@link SettableFuture}.
 */
public final class CallableFuture extends AbstractTask {
    public final SettableFuture future;
    public final Callable callable;

    public CallableFuture(SettableFuture future, Callable callable) {
        super();
        this.future = future;
        // A null callable fails at construction rather than when the task runs.
        this.callable = Objects.requireNonNull(callable);
    }

    @Override
    public Object runTask() throws Exception {
        return callable.call();
    }

    @Override
    public String taskName() {
        return callable.toString();
    }

    @Override
    public void onFailure(Throwable t) {
        future.setException(t);
    }

    @Override
    public void onSuccess(Object o) {
        future.set(o);
    }

    @Override
    public boolean isFutureDone() {
        return future.isDone();
    }
}
