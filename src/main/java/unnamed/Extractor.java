/*
 * Contract mapping a URI and a map to StreamExtractor instances; DEFAULT_MODE is always 0.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public interface Extractor {
    public static final int DEFAULT_MODE = initDefaultMode();

    static int initDefaultMode() {
        return 0;
    }

    StreamExtractor[] extract(Uri uri, Map map);
}
