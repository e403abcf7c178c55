package unnamed;

/**
 * A setting key made of a source and variant, or of a size.
 */
public final class SizeKey extends KeyBase {
    public SizeKey(String source, String variant) {
        this.source = source;
        this.variant = variant;
    }

    public SizeKey(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
