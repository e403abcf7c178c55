package unnamed;

/**
 * The input texture of a frame request and the rotation it is shown at.
 */
public final class FrameOutput {
    public final TextureInfo texture = new TextureInfo();
    public int rotation;
}
