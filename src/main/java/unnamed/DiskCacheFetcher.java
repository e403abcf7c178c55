/*
 * Fetcher that looks up the context key through the cache reader chosen by the context's cache
 * policy, delivering a CacheMiss when it finds nothing and a CacheResult on a hit.
 */
package unnamed;

public final class DiskCacheFetcher extends BaseFetcher {

    @Override
    public final void fetch(FetchContext context) {
        final String key = context.key;
        Caches cache = context.caches;

        final byte[] content = cache.getReader(context.cachePolicy).get(key);

        if (content == null) {
            context.deliver(new CacheMiss());
        } else {
            context.deliver(new CacheResult(content, null));
            // After delivery, the hit content is written back under the same key through the
            // policy's writer.
            cache.getWriter(context.cachePolicy).put(key, content);
        }
    }

    @Override
    public final String getCacheName() {
        return "disk_cache";
    }

}
