package unnamed;

/**
 * The GL preview's three render stages, each a task of its render thread: the camera input on
 * the primary thread, the render session on the render thread, the screen on the secondary one.
 * recovered is cleared when a stage reports a context error.
 */
public final class PreviewComponents {
    public final CameraInputEngine frameRenderer;
    public final SurfaceRenderer surfaceRenderer;
    public final RenderSession renderSession;
    public boolean recovered;
    public CameraEvent cameraEvent;

    public PreviewComponents(ThreadManager manager) {
        this.frameRenderer = new CameraInputEngine(manager.primaryThread);
        this.renderSession = new RenderSession(manager.renderThread);
        this.surfaceRenderer = new SurfaceRenderer(manager.secondaryThread);
        this.frameRenderer.sink = this.renderSession;
        manager.primaryThread.addTask(this.frameRenderer, false);
        manager.secondaryThread.addTask(this.surfaceRenderer, false);
    }
}
