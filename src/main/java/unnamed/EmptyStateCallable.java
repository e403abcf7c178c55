package unnamed;

import java.util.concurrent.Callable;

// Callable that creates a new DefaultInitializer2 with a null argument
public final class EmptyStateCallable implements Callable {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final EmptyStateCallable INSTANCE = new EmptyStateCallable();

    @Override
    public final Object call() {
        // Each call builds a new object.
        return new DefaultInitializer2(null);
    }
}
