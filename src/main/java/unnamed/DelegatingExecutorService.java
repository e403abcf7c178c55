/*
 * Adapts any ExecutorService into an ExecutorServiceBase by forwarding execution, shutdown and
 * termination calls unchanged to the wrapped service. Because of this, the wrapper's lifecycle
 * state is exactly the delegate's. Methods not overridden here come from ExecutorServiceBase.
 */
package unnamed;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class DelegatingExecutorService extends ExecutorServiceBase {
    public final ExecutorService delegate;

    public DelegatingExecutorService(ExecutorService delegate) {
        // A null delegate fails at construction instead of at the first forwarded call.
        Objects.requireNonNull(delegate);
        this.delegate = delegate;
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, unit);
    }

    @Override
    public final void execute(Runnable command) {
        this.delegate.execute(command);
    }

    @Override
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        return this.delegate.shutdownNow();
    }

    @Override
    public final String toString() {
        // Appends the delegate's own string in brackets after the superclass's string.
        return super.toString() + "[" + this.delegate + "]";
    }
}
