package unnamed;

import java.util.concurrent.Callable;

/**
 * Callable class with a {@code null} return value.
 *
 */
public final class NullCallable implements Callable {
    /**
     * Shared instance. call always returns null and holds no state.
     */
    public static final NullCallable INSTANCE = new NullCallable();

    @Override
    public final Object call() {
        return null;
    }
}
