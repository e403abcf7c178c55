/*
 * Runs each GET on a shared cached thread pool: the query built from params is appended to the
 * url, the headers are added, and the whole body is read into memory as UTF-8 text. The callback
 * hears onStart, then onComplete with the status and body or onException on an I/O failure, all on
 * the worker thread. The connection is disconnected in the finally block.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HttpClient over HttpURLConnection: each GET runs on a background thread, and the callback hears
 * from that thread.
 */
public final class DefaultHttpClient extends HttpClient {
    /**
     * A cached pool makes threads as needed and reuses idle ones, so concurrent requests do not
     * queue behind one another.
     */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    @Override
    public void get(final String url, final Map<String, String> headers, final QueryParams params, final HttpCallback callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
                HttpURLConnection connection = null;
                try {
                    String query = params == null ? "" : params.toQuery();
                    // An empty query leaves the url as it is, with no trailing "?"; for example,
                    // url "a/b" with query "x=1" becomes "a/b?x=1".
                    connection = (HttpURLConnection) new URL(query.isEmpty() ? url : url + "?" + query).openConnection();
                    if (headers != null) {
                        for (Map.Entry<String, String> header : headers.entrySet()) {
                            connection.addRequestProperty(header.getKey(), header.getValue());
                        }
                    }
                    int statusCode = connection.getResponseCode();
                    // For status 400 and above the body comes from the error stream, which can be
                    // null, so a 404 still reaches onComplete, with its body or an empty string.
                    InputStream in = statusCode < 400 ? connection.getInputStream() : connection.getErrorStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    if (in != null) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            body.write(buffer, 0, n);
                        }
                        in.close();
                    }
                    callback.onComplete(statusCode, body.toString("UTF-8"));
                } catch (IOException e) {
                    // A failed connection or read reports status 0 with ERROR_NET instead of
                    // reaching onComplete.
                    callback.onException(0, e.toString(), ApiException.ERROR_NET);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }
}
