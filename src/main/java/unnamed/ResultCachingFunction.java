/*
 * Continues a load once a preliminary LoadResult is known, with three possible sources: a cached
 * source carried by the result, an entry taken from the owner's pending cache, or a load through
 * the owner's loader. The cache key is the given CacheKey with its last part replaced by the
 * result's params. On a cache path the owner's lastExtras is cleared; after a loader call it is
 * set to the extras.
 */
package unnamed;

public final class ResultCachingFunction implements AppSetIdMapper {

    public final ResultCacheOwner owner;
    public final LoadRequest request;
    public final CacheKey cacheKey;
    public final RequestFactory2 policy;
    public final Networked extras;

    public ResultCachingFunction(ResultCacheOwner owner, LoadRequest request, CacheKey cacheKey, RequestFactory2 policy, Networked extras) {
        this.owner = owner;
        this.request = request;
        this.cacheKey = cacheKey;
        this.policy = policy;
        this.extras = extras;
    }

    @Override
    public final FutureValue apply(Object obj) {
        ResultCacheOwner owner = this.owner;
        LoadRequest request = this.request;
        CacheKey cacheKey = this.cacheKey;
        RequestFactory2 policy = this.policy;
        Networked extras = this.extras;
        LoadResult result = (LoadResult) obj;
        if (result != null) {
            final CacheKey key = new CacheKey(cacheKey.adRequest, cacheKey.adUnitId, cacheKey.format,
                    cacheKey.orientation, cacheKey.size, cacheKey.options, result.params);

            if (result.cachedSource != null) {
                owner.lastExtras = null;
                PendingRequestCache pendingCache = owner.pendingCache;
                synchronized (pendingCache) {
                    pendingCache.pendingKeys.add(key);
                }
                return owner.fetch(result.cachedSource, request);
            }

            PendingRequestCache pendingCache = owner.pendingCache;
            FutureValue v;
            // Setting state 2 and taking the entry happen under one lock. The inner synchronized
            // block uses the same monitor, and Java monitors are reentrant, so it cannot block
            // itself.
            synchronized (pendingCache) {
                pendingCache.state = 2;
                CacheSource source;
                synchronized (pendingCache) {
                    source = pendingCache.source;
                }
                v = source == null ? null : source.take(key);
            }
            if (v != null) {
                owner.lastExtras = null;
                return ComponentSpec.chain(v, new CachedResultHandler(owner), owner.executor);
            }

            // On a miss the key is recorded as pending, and the request is rebuilt around the
            // result's payload before falling through to the loader.
            PendingRequestCache cache = owner.pendingCache;
            synchronized (cache) {
                cache.pendingKeys.add(key);
            }
            request = new LoadRequest(request.config, result.payload);
        }
        // A null result skips all cache handling and loads the original request.
        FutureValue v = ((RequestLoader) owner.loader).load(request, policy, extras);
        owner.lastExtras = extras;
        return v;
    }
}
