package unnamed;

/**
 * A camera frame's pixels with their size and orientation.
 */
public final class FrameBuffer {
    public byte[] data;
    public int width;
    public int height;
    public int stride;
    public int orientation;
}
