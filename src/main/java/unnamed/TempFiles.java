package unnamed;

/**
 * Temporary files of the photo editor.
 */
public final class TempFiles {
    /**
     * The hair mask found on the photo (a PNG), in the temp cache.
     */
    public static String getHairMaskPath() {
        return CacheDirs.tempPath + "/hair_mask.png";
    }
}
