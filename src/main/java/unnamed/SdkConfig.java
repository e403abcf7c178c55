package unnamed;

/**
 * A value kept between calls (ArFaceRenderer keeps its landmark buffer in one, reused while the
 * landmark count stays the same), with the kind it was made for.
 */
public final class SdkConfig {
    public final int kind;
    public Object value;

    public SdkConfig(int kind) {
        this.kind = kind;
    }
}
