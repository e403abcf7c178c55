/*
 * Stream source that is opened with a data spec, exposes its URI and response headers, and must be
 * closed.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

public interface StreamSource extends BaseStreamSource {

    long open(ll6 dataSpec) throws IOException;

    void addTransferListener(PlaybackListener transferListener);

    Uri getUri();

    void close() throws IOException;

    Map getResponseHeaders();
}
