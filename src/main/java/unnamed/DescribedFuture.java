/*
 * Wraps another future with a label: every future and listener call goes straight to the delegate,
 * and only toString has its own behavior.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DescribedFuture implements FutureValue {
    public final Object source;
    public final String description;
    /**
     * All completion state lives in the delegate, and this wrapper keeps none of its own.
     */
    public final FutureValue delegate;

    public DescribedFuture(Object obj, String str, FutureValue futureValue) {
        this.source = obj;
        this.description = str;
        this.delegate = futureValue;
    }

    @Override
    public final boolean cancel(boolean z) {
        return this.delegate.cancel(z);
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(j, timeUnit);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        // The listener is registered on the delegate, so it runs when the delegate completes.
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public final String toString() {
        String str = this.description;
        // The identity hash helps tell apart wrappers that share the same description.
        int identityHashCode = System.identityHashCode(this);
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(str).length() + 1);
        stringBuilder.append(str);
        stringBuilder.append("@");
        // The result looks like load@12345, with the hash in decimal, and a null description
        // prints as null.
        stringBuilder.append(identityHashCode);
        return stringBuilder.toString();
    }
}
