/*
 * Holds a listener object together with an Executor in two final fields.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ListenerExecutorPair {
    public final Executor executor;
    public final Object listener;

    public ListenerExecutorPair(Object listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
