package unnamed;

public final class ImageProcessor {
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
