/*
 * Runs a callable that itself returns a future, and links that future to an outer TaskFuture. call
 * gets the future from load, and setResult passes it to setFuture. setException marks the outer
 * future as failed, and isDone reports the outer future's state.
 */
package unnamed;

public final class AsyncCallableTask extends InterruptibleJob {

    public final TaskFuture future;
    public final ResultSupplier callable;

    public AsyncCallableTask(TaskFuture future, ResultSupplier callable) {
        this.future = future;
        this.callable = callable;
    }

    @Override
    public final void setException(Throwable error) {
        future.setFailure(error);
    }

    @Override
    public final String describe() {
        return callable.toString();
    }

    @Override
    public final Object call() throws Exception {
        FutureValue outputFuture = callable.load();
        // A null from load is rejected here, with the callable named in the message, before it can
        // reach setResult.
        FutureChecks.checkNotNull(outputFuture, "AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", callable);
        return outputFuture;
    }

    @Override
    public final void setResult(Object result) {
        FutureValue resultFuture = (FutureValue) result;
        future.setFuture(resultFuture);
    }

    @Override
    public final boolean isDone() {
        return future.isDone();
    }
}
