/*
 * Abstract contract for a response body: it reports emptiness, length and okio media type, gives a
 * BufferedSource or the whole body as a string, and closes without a checked exception.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

import okhttp3.MediaType;
import okio.BufferedSource;

public abstract class BodyHolder implements Closeable {

    public abstract boolean isEmpty();

    public abstract int length();

    public abstract MediaType mediaType();

    public abstract BufferedSource source();

    public abstract String readString() throws IOException;

    @Override
    public abstract void close();

}
