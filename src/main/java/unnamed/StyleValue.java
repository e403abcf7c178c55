package unnamed;

/**
 * A configured preview style, "w-h-wide" in the settings.
 */
public final class StyleValue {
    public final int width;
    public final int height;
    public final boolean isWide;

    public StyleValue(int width, int height, Boolean isWide) {
        this.width = width;
        this.height = height;
        this.isWide = isWide;
    }
}
