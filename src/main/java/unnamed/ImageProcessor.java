package unnamed;

/**
 * A makeup's watermark as its AR configuration describes it: the image file, its box and where it
 * sits on the picture.
 */
public final class ImageProcessor {
    public Align alignment;
    public android.graphics.Rect rect;
    public String filePath;

    /**
     * Where a watermark sits on the picture.
     */
    public enum Align {
        ALIGN_LEFT_TOP,
        ALIGN_MIDDLE_TOP,
        ALIGN_RIGHT_TOP,
        ALIGN_LEFT_BOTTOM,
        ALIGN_MIDDLE_BOTTOM,
        ALIGN_RIGHT_BOTTOM
    }
}
