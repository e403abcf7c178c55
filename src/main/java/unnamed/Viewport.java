package unnamed;

/**
 * A GL viewport: its origin and size in pixels.
 */
public final class Viewport {
    public int x;
    public int y;
    public int width;
    public int height;
}
