package unnamed;

/**
 * The render pass a detector draws its result into: the frame's input texture.
 */
public class RenderContext {
    public FrameOutput frameData;
}
