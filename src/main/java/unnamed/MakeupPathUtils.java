package unnamed;

/**
 * Files of the photo editor.
 */
public final class MakeupPathUtils {
    /**
     * The hair colour screen's mask file (its history steps add "_n.png"), in the temp cache.
     */
    public static String getPreviewImagePath() {
        return CacheDirs.tempPath + "/hair_preview";
    }
}
