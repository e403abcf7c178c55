package unnamed;

import java.util.Locale;

/**
 * Measures the cache in the background and hands the size, in megabytes such as "1.5M", to the
 * callback.
 */
public final class CacheSizeTask implements Runnable {
    public final CacheManager cacheManager;
    public final CacheSizeCallback callback;

    public CacheSizeTask(CacheManager cacheManager, CacheSizeCallback callback) {
        this.cacheManager = cacheManager;
        this.callback = callback;
    }

    @Override
    public final void run() {
        long bytes = CacheManager.sizeOf(cacheManager.cacheDir);
        callback.onSize(String.format(Locale.US, "%.1fM", bytes / 1024f / 1024f));
    }
}
