package unnamed;

/**
 * Frame count and time of a preview stage since startTime.
 */
public final class RenderStats {
    public long startTime;
    public String tag;
    public long frameCount;
    public long totalTime;

    public final void update(String tag, Long startTime) {
        this.tag = tag;
        this.startTime = startTime == null ? 0L : startTime;
        this.frameCount = 0L;
        this.totalTime = 0L;
    }
}
