/*
 * Wraps an HTTP response stream so that closing it also disconnects the connection. Each other
 * call is passed on to the wrapped stream. Once the stream is closed, the wrapper behaves like an
 * exhausted stream: read gives -1, available and skip give 0, and mark and reset do nothing.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class HttpStreamWrapper extends InputStream {
    public HttpURLConnection connection;
    public InputStream stream;

    public HttpStreamWrapper(final InputStream stream, final HttpURLConnection connection) {
        this.stream = stream;
        this.connection = connection;
    }

    @Override
    public final int available() throws IOException {
        if (this.stream != null) {
            return this.stream.available();
        }
        return 0;
    }

    @Override
    public final void close() throws IOException {
        // Both fields are nulled after use, so a second close does nothing. If stream.close
        // throws, the connection is not disconnected and both fields keep their values.
        if (this.stream != null) {
            this.stream.close();
            this.stream = null;
        }
        if (this.connection != null) {
            this.connection.disconnect();
            this.connection = null;
        }
    }

    @Override
    public final synchronized void mark(final int n) {
        if (this.stream != null) {
            this.stream.mark(n);
        }
    }

    @Override
    public final boolean markSupported() {
        return this.stream != null && this.stream.markSupported();
    }

    @Override
    public final int read() throws IOException {
        // A null stream, including one that has been closed, reports end of stream rather than
        // throwing.
        if (this.stream != null) {
            return this.stream.read();
        }
        return -1;
    }

    @Override
    public final int read(final byte[] array) throws IOException {
        if (this.stream != null) {
            return this.stream.read(array);
        }
        return -1;
    }

    @Override
    public final int read(final byte[] array, final int n, final int n2) throws IOException {
        if (this.stream != null) {
            return this.stream.read(array, n, n2);
        }
        return -1;
    }

    @Override
    public final void reset() throws IOException {
        if (this.stream != null) {
            this.stream.reset();
        }
    }

    @Override
    public final long skip(final long n) throws IOException {
        if (this.stream != null) {
            return this.stream.skip(n);
        }
        return 0L;
    }
}
