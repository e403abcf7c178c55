package unnamed;

/**
 * The editor's scratch folder in the app's cache, emptied when an editing screen finishes.
 */
public final class CacheDirs {
    public static final String tempPath = App.instance.getCacheDir().getPath() + "/temp";
}
