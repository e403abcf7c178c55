/*
 * Adapts a URL loader to Uri models. canHandle accepts only the http and https schemes, and load
 * turns the Uri into a WebUrl from its string form and delegates with the same size and options.
 * The nested factory wires it to the registry's WebUrl-to-InputStream loader.
 */
package unnamed;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class HttpUriLoader<Data> implements DataLoader {

    public static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet<String>(Arrays.asList("http", "https")));
    public final DataLoader<WebUrl, Data> urlLoader;

    public HttpUriLoader(DataLoader<WebUrl, Data> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public final boolean canHandle(Object model) {
        // The set lookup is exact and case-sensitive, so a null scheme, as a relative Uri has, or
        // an uppercase one such as HTTP, is rejected.
        return SUPPORTED_SCHEMES.contains(((Uri) model).getScheme());
    }

    @Override
    public final DataLoader.LoadResult load(Object obj, int width, int height, Options2 options) {
        Uri uri = (Uri) obj;
        return this.urlLoader.load(new WebUrl(uri.toString()), width, height, options);
    }

    /**
     * Factory for loading [InputStream]s from http/https [Uri]s.
     */
    public static final class HttpUriLoaderFactory implements Transformer<Uri, InputStream> {
        @Override
        public final DataLoader<Uri, InputStream> build(LoaderRegistry registry) {
            return new HttpUriLoader<InputStream>(registry.build(WebUrl.class, InputStream.class));
        }
    }

}
