/*
 * Holds a single atomic flag, starting false, that threads can test and set atomically, for
 * example with compareAndSet.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InitFlag {
    public final AtomicBoolean initialized = new AtomicBoolean(false);
}
