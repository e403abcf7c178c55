package unnamed;

/**
 * A camera frame event, handed to each FrameListener when a frame is captured.
 */
public class FrameEvent {
    public boolean captureFrame;
    public FrameBuffer buffer;
}
