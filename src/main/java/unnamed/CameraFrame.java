package unnamed;

/**
 * A preview frame handed to the detect providers: its pixels, or a cursor into a buffer that holds
 * them, and whether it is the captured picture's frame.
 */
public final class CameraFrame {
    public FrameBuffer frameBuffer = new FrameBuffer();
    public boolean useCursor;
    public Cursor cursor;
    public boolean captureFrame;

    /**
     * A window into a pixel buffer: its format, start, count and end.
     */
    public static final class Cursor {
        public Object buffer;
        public int type;
        public int start;
        public int count;
        public int end;
    }
}
