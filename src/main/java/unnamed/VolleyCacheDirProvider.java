/*
 * Lazily resolves a "volley" subfolder of the app cache directory and returns that same File on
 * later calls.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class VolleyCacheDirProvider implements CacheDirectoryProvider {
    public final Context context;
    public File cacheDirectory = null;

    public VolleyCacheDirProvider(Context context) {
        this.context = context;
    }

    @Override
    public final File getCacheDirectory() {
        if (cacheDirectory == null) {
            // Only builds the path; nothing here creates the directory on disk.
            cacheDirectory = new File(context.getCacheDir(), "volley");
        }
        return cacheDirectory;
    }
}
