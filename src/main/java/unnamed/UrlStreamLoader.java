/*
 * Glide model loader that turns GlideUrl models into input stream load data fetched over HTTP. An
 * optional cache stores the first GlideUrl seen for each model, so later equal models reuse that
 * instance. The factory owns one cache and passes it to every loader it creates.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayDeque;

/**
 * A {@link ModelLoader} for translating {@link GlideUrl}s to
 * {@link InputStream}s using the {@link HttpUrlFetcher}.
 */
public final class UrlStreamLoader implements ModelLoader<GlideUrl, InputStream> {
    /**
     * Timeout option passed to the {@link HttpUrlFetcher}.
     */
    public static final Option<Integer> TIMEOUT =
            Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    /**
     * May be null, in which case each model is used as given.
     */
    public final ObjectPool2<GlideUrl, GlideUrl> modelCache;

    public UrlStreamLoader(ObjectPool2<GlideUrl, GlideUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height,
                                               Options options) {
        GlideUrl url = model;
        if (modelCache != null) {
            // Lookup key built from the model; the static create is called through a typed null.
            ObjectPool2.PoolEntry key = ((ObjectPool2.PoolEntry) null).create(model);
            GlideUrl cached = modelCache.cache.get(key);
            // Hand the lookup key back to the shared queue
            ArrayDeque queue = ((ObjectPool2.PoolEntry) null).queue;
            synchronized (queue) {
                // Returned to the shared queue under its lock once the lookup is done, so it is
                // not used for the store below.
                queue.offer(key);
            }
            if (cached == null) {
                // On a miss a fresh key is created for the stored entry, and the model itself is
                // kept for later requests.
                modelCache.cache.put(((ObjectPool2.PoolEntry) null).create(model), model);
            } else {
                url = cached;
            }
        }
        // The timeout comes from the request options, defaulting to 2500 when the option is unset.
        return new LoadData<>(url, new HttpUrlFetcher(url, options.get(TIMEOUT)));
    }

    @Override
    public boolean handles(GlideUrl model) {
        // Accepts every GlideUrl.
        return true;
    }

    /**
     * The default factory for {@link UrlStreamLoader}s.
     */
    public static final class Factory implements Converter<GlideUrl, InputStream> {
        /**
         * Created once per factory, so all loaders it converts share this cache.
         */
        public final ObjectPool2<GlideUrl, GlideUrl> cache = new ObjectPool2<>();

        @Override
        public final ModelLoader<GlideUrl, InputStream> convert(
                LoaderRegistry multiFactory) {
            return new UrlStreamLoader(cache);
        }
    }
}
