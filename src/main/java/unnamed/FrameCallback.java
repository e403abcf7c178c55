package unnamed;

/**
 * Timing switch of the render threads and the preview: while enabled, stop and teardown take
 * their start time.
 */
public final class FrameCallback {
    public boolean enabled;
}
