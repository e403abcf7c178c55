/*
 * Shared fetch, cancel and source behaviour; subclasses open and close the concrete data type.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Base fetcher that opens data for a local {@link Uri} through a {@link ContentResolver}.
 *
 * @param <T> The type of data that will be fetched.
 */
public abstract class LocalUriFetcher2<T> implements AsyncSource<T> {
    public final ContentResolver resolver;
    public final Uri uri;
    public T data;

    public LocalUriFetcher2(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }

    @Override
    public final void fetch(Priority priority, Callback<? super T> callback) {
        try {
            data = openData(uri, this.resolver);
        } catch (Exception ex) {
            // Only a missing file is reported through the callback; any other exception propagates
            // to the caller without calling the callback.
            if (!(ex instanceof FileNotFoundException)) {
                throw ex;
            }
            FileNotFoundException e = (FileNotFoundException) ex;
            // Logging happens only when the tag is loggable at debug level, so release builds
            // normally stay silent.
            if (Log.isLoggable("LocalUriFetcher", Log.DEBUG)) {
                Log.d("LocalUriFetcher", "Failed to open Uri", e);
            }

            callback.onError(e);
            return;
        }
        callback.onSuccess(data);
    }

    @Override
    public final void pause() {

    }

    @Override
    public final void cancel() {
        // Nothing is closed unless a fetch succeeded, and close failures are swallowed because
        // cancelling has no channel to report them.
        if (data != null) {
            try {
                closeData(data);
            } catch (IOException e) {
                // Ignored.
            }
        }
    }

    @Override
    public final DataSource getOptions() {
        return DataSource.LOCAL;
    }

    public abstract void closeData(T data) throws IOException;

    /**
     * Must return the opened data or throw FileNotFoundException for a missing resource, so that
     * `fetch` routes it to `onError`.
     */
    public abstract T openData(Uri uri, ContentResolver contentResolver);
}
