/*
 * Implements a JSON parser and two library factory interfaces in one class, and each method hands
 * its work to a static helper. The three static instances hold no state of their own.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.g_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MediaSourceFactory implements g_2.a, com.applovin.exoplayer2.e.l, JsonHelper.Parser {
    public static final MediaSourceFactory defaultFactory = new MediaSourceFactory();
    public static final MediaSourceFactory jsonReaderFactory = new MediaSourceFactory();
    public static final MediaSourceFactory mapFactory = new MediaSourceFactory();

    /**
     * Copies the map before wrapping it, so later changes to the argument map do not show through.
     */
    public static Map unmodifiableCopy(HashMap map) {
        return Collections.unmodifiableMap(new HashMap<>(map));
    }

    /**
     * Stores four ints, each under the key named one number higher: val1 under key2, val2 under
     * key3, val3 under key4, val4 under key5. A repeated key keeps the last value.
     */
    public static void putIntEntries(int val1, HashMap map, String key2,
                                     int val2, String key3 , int val3, String key4,
                                     int val4, String key5) {
        map.put(key2, val1);
        map.put(key3, val2);
        map.put(key4, val3);
        map.put(key5, val4);
    }

    @Override
    public Object parse(JsonReader jsonReader) {
        return JsonHelper.readValue(jsonReader);
    }

    /**
     * Passes this object together with the uri and the response headers to the shared helper.
     */
    @Override
    public h_2[] a(Uri uri, Map responseHeaders) {
        return ExtractorsFactoryDefaults.createExtractors(this, uri, responseHeaders);
    }

    @Override
    public h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.i.w.b();
    }

    @Override
    public g_2 fromBundle(Bundle bundle) {
        return com.applovin.exoplayer2.am.b(bundle);
    }
}
