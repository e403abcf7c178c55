package unnamed;

import java.io.File;

/**
 * The app's cache folder, whose size Settings shows and clears.
 */
public final class CacheManager {
    public static CacheManager instance;
    public File cacheDir;

    public final String getCacheDirPath() {
        return App.instance.getCacheDir().getAbsolutePath();
    }

    /**
     * Total bytes of the files under dir.
     */
    public static long sizeOf(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? sizeOf(file) : file.length();
            }
        }
        return size;
    }

    /**
     * Deletes what lies under dir, leaving dir itself.
     */
    public static void clear(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    clear(file);
                }
                file.delete();
            }
        }
    }
}
