package unnamed;

/**
 * One camera frame on its way through the render chain; the camera input stage keeps a few and
 * reuses them.
 */
public final class FrameRequest {
    public final FrameTransform transform = new FrameTransform();
    public final FrameParams params = new FrameParams();
    public final FrameOutput output = new FrameOutput();
    public final FrameTracer tracer = new FrameTracer();
    public TextureFrame texture;

    public final void reset() {
        this.params.sizeChanged = false;
        this.params.flags.pending = false;
        this.params.flags.active = false;
        this.tracer.clear();
    }
}
