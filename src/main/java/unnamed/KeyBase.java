package unnamed;

/**
 * A key of a camera setting: the source and variant it was stored under and the screen size it
 * is for.
 */
public class KeyBase {
    public String source;
    public String variant;
    public int width;
    public int height;

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof KeyBase) || obj.getClass() != getClass()) {
            return false;
        }
        KeyBase key = (KeyBase) obj;
        return width == key.width && height == key.height && java.util.Objects.equals(source, key.source) && java.util.Objects.equals(variant, key.variant);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(source, variant, width, height);
    }
}
