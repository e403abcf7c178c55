package unnamed;

/**
 * Empties the cache folder in the background.
 */
public final class CacheClearTask implements Runnable {
    public final CacheManager cacheManager;

    public CacheClearTask(CacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    @Override
    public final void run() {
        CacheManager.clear(cacheManager.cacheDir);
    }
}
