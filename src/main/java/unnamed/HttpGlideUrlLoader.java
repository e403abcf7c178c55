/*
 * Turns a URL model into load data backed by an HttpUrlFetcher, and reuses a cached equal URL
 * object when one exists. The Factory owns one ModelCache and passes it to every loader it builds,
 * so loaders from one factory share cached URLs. The fetcher timeout comes from the TIMEOUT
 * option, which defaults to 2500.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Objects;

public final class HttpGlideUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    public static final Option<Integer> TIMEOUT = Option.disk(
      "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    public final ModelCache<GlideUrl, GlideUrl> modelCache;

    public HttpGlideUrlLoader(ModelCache<GlideUrl, GlideUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public LoadData<InputStream> buildLoadData(
      GlideUrl glideUrl, int width, int height, Options options) {
        GlideUrl url = glideUrl;
        if (modelCache != null) {
            // Lookup keys come from a shared pool of Entry objects. The key goes back to the pool
            // right after the get, under the pool's lock because other loaders use the same pool.
            ModelCache.Entry cacheKey = ModelCache.Entry.obtain(glideUrl);
            GlideUrl result = modelCache.cache.get(cacheKey);
            ArrayDeque<ModelCache.Entry> pool = ModelCache.Entry.pool;
            synchronized (pool) {
                pool.offer(cacheKey);
            }
            url = result;
            // On a miss, the given URL is stored under a fresh key and used as is, so later equal
            // URLs resolve to this first instance.
            if (url == null) {
                ModelCache<GlideUrl, GlideUrl> cache = this.modelCache;
                Objects.requireNonNull(cache);
                ModelCache.Entry putKey = ModelCache.Entry.obtain(glideUrl);
                cache.cache.put(putKey, glideUrl);
                url = glideUrl;
            }
        }
        int timeout = options.get(TIMEOUT);
        return new LoadData<>(url, new HttpUrlFetcher(url, timeout));
    }

    @Override
    public boolean handles(GlideUrl url) {
        // Every URL model is accepted.
        return true;
    }

    public static final class Factory implements Transformer<GlideUrl, InputStream> {
        public final ModelCache<GlideUrl, GlideUrl> modelCache = new ModelCache<>();

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new HttpGlideUrlLoader(modelCache);
        }
    }
}
