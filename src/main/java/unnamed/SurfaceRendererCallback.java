package unnamed;

/**
 * Sets the preview's readiness flag of its SurfaceRenderer stage as the stage is set up and torn down.
 */
public final class SurfaceRendererCallback implements RenderState.Listener {
    public final BaseCameraPreview preview;

    public SurfaceRendererCallback(BaseCameraPreview preview) {
        this.preview = preview;
    }

    @Override
    public final void onStateChanged(RenderState stage, boolean ready) {
        BaseCameraPreview.updateStates(this.preview, null, ready, null);
    }
}
