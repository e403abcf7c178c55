package unnamed;

/**
 * One frame's detection asked of a DetectorPipeline; the listener hears each detector begin and
 * end.
 */
public final class DetectRequest {
    public FrameListener listener;
}
