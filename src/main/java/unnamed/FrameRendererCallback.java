package unnamed;

/**
 * Sets the preview's camera flag as its camera input stage as the stage is set up and torn down.
 */
public final class FrameRendererCallback implements RenderState.Listener {
    public final BaseCameraPreview preview;

    public FrameRendererCallback(BaseCameraPreview preview) {
        this.preview = preview;
    }

    @Override
    public final void onStateChanged(RenderState stage, boolean ready) {
        BaseCameraPreview.updateStates(this.preview, ready, null, null);
    }
}
