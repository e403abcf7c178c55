/*
 * Maps cache keys to files and stores callback values under those keys.
 */
package unnamed;

import java.io.File;

public interface FileCache {
    File fileFor(CacheKey cacheKey);

    void set(CacheKey cacheKey, Callback value);

    interface Callback {}

    interface Listener {}
}
