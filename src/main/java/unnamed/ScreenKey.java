package unnamed;

/**
 * A setting key for one screen size, as in "size_tDef-sDef-1080-1920".
 */
public final class ScreenKey extends KeyBase {
    public ScreenKey(String source, String variant, int width, int height) {
        this.source = source;
        this.variant = variant;
        this.width = width;
        this.height = height;
    }

    /**
     * The key of the default source and variant for a screen size.
     */
    public static ScreenKey of(int width, int height) {
        return new ScreenKey("tDef", "sDef", width, height);
    }

    /**
     * Height over width: 1.7777778 for 1080x1920.
     */
    public float aspectRatio() {
        return height * 1.0f / width;
    }
}
