/*
 * Holds an executor, initially the single cached thread pool shared by every instance, which
 * callers may replace through the public field.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
    public static final ExecutorService DEFAULT_EXECUTOR = Executors.newCachedThreadPool();
    public ExecutorService executor;

    public ExecutorHolder() {
        super();
        this.executor = ExecutorHolder.DEFAULT_EXECUTOR;
    }
}
