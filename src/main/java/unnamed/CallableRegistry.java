/*
 * Maps string keys to Callable objects; registering an existing key replaces its earlier callable.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class CallableRegistry {
    public final HashMap callables = new HashMap<>();

    public final void register(String str, Callable callable) {
        callables.put(str, callable);
    }
}
