package unnamed;

/**
 * Caps the frames the camera input takes: at most maxFps a second (none while 0).
 */
public final class FrameRateLimiter {
    public int maxFps;
    public int frameCount;
    public long startTime;
}
