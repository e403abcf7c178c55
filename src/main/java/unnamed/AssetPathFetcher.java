/*
 * Loads one asset synchronously and hands it to a callback; subclasses open it in loadData and
 * free it in closeData. The result is kept in data so that release can close it later. cancel has
 * nothing to stop, because load returns only after loading has ended.
 */
package unnamed;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;

public abstract class AssetPathFetcher<T> implements Loader2<T> {
  public final String assetPath;
  public final AssetManager assetManager;
  /**
   * Set only after loadData returns, and stays null if it threw, so release then skips closeData.
   */
  public T data;

  public AssetPathFetcher(AssetManager assetManager, String assetPath) {
    this.assetManager = assetManager;
    this.assetPath = assetPath;
  }

  @Override
  public final void load(Priority priority, Loader2.Callback<? super T> callback) {
    try {
      this.data = this.loadData(assetManager, assetPath);
      callback.onSuccess(this.data);
    } catch (IOException e) {
      if (Log.isLoggable("AssetPathFetcher", 3)) {
        Log.d("AssetPathFetcher", "Failed to load data from asset manager", e);
      }

      callback.onError(e);
    }

  }

  @Override
  public final void release() {
    if (data == null) {
      return;
    }

    try {
      this.closeData(data);
    } catch (IOException e) {

    }
  }

  @Override
  public final void cancel() {

  }

  @Override
  public final DataSource getRequest() {
    return DataSource.LOCAL;
  }

  public abstract T loadData(AssetManager assetManager, String path) throws IOException;

  public abstract void closeData(T data) throws IOException;

}
