package unnamed;

/**
 * The GL preview's settings: the camera frames' format, and its statistics.
 */
public final class CameraConfig {
    public final int frameFormat;
    public final RenderStats previewStats = new RenderStats();
    public final RenderStats renderStats = new RenderStats();

    public CameraConfig(Builder builder) {
        this.frameFormat = builder.frameFormat;
    }

    public static final class Builder {
        public int frameFormat;
    }
}
