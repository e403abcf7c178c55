package unnamed;

/**
 * Sets the size the camera input stage renders the preview texture at.
 */
public final class PreviewSizeTask implements Runnable {
    public final CameraFrameRenderer renderer;
    public final int width;
    public final int height;

    public PreviewSizeTask(CameraFrameRenderer renderer, int width, int height) {
        this.renderer = renderer;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        this.renderer.state.config.resize(this.width, this.height);
    }
}
