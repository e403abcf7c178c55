package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Loads a local Uri through a ContentResolver; subclasses decide how the resource of type T is
 * opened and closed.
 */
public abstract class LocalUriFetcher<T> implements Loader2<T> {

  public final Uri uri;

  public final ContentResolver resolver;

  /**
   * Holds the last opened resource so release() can close it; stays null if openData threw.
   */
  public T data;

  public LocalUriFetcher(ContentResolver resolver, Uri uri) {
    this.resolver = resolver;
    this.uri = uri;
  }

  /**
   * Returns an opened resource.
   *
   * @param uri The local Uri to open.
   * @param resolver The ContentResolver used to open it.
   */
  public abstract T openData(Uri uri, ContentResolver resolver) throws FileNotFoundException;

  /**
   * Closes the given data.
   *
   * @param data The data to close.
   */
  public abstract void closeData(T data) throws IOException;

  /** Opens the data for the uri and passes it to the callback. */
  @Override
  public final void load(LoadPriority priority, Loader2.Callback<? super T> callback) {
    try {
      // Stored before the callback so release() can still close it after the callback has taken
      // it.
      data = openData(uri, resolver);
      callback.onSuccess(data);
    } catch (FileNotFoundException e) {
      if (Log.isLoggable("LocalUriFetcher", Log.DEBUG)) {
        Log.d("LocalUriFetcher", "Failed to open Uri", e);
      }
      callback.onError(e);
    }
  }

  /** Returns {@link FetchSource#LOCAL}. */
  @Override
  public final FetchSource getRequest() {
    return FetchSource.LOCAL;
  }

  @Override
  public final void cancel() {
    // Nothing to cancel.
  }

  @Override
  public final void release() {
    if (data != null) {
      try {
        closeData(data);
      } catch (IOException e) {
        // Ignored.
      }
    }
  }
}
