package unnamed;

/**
 * A width and height that the render layer changes in place; equal sizes match in a set.
 */
public final class IntSize {
    public int width;
    public int height;

    public IntSize() {
    }

    public IntSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof IntSize && ((IntSize) obj).width == width && ((IntSize) obj).height == height;
    }

    @Override
    public final int hashCode() {
        return width * 31 + height;
    }
}
