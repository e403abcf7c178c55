package unnamed;

/**
 * Sets the preview's readiness flag of its RenderSession stage as the stage is set up and torn down.
 */
public final class RenderSessionCallback implements RenderState.Listener {
    public final BaseCameraPreview preview;

    public RenderSessionCallback(BaseCameraPreview preview) {
        this.preview = preview;
    }

    @Override
    public final void onStateChanged(RenderState stage, boolean ready) {
        BaseCameraPreview.updateStates(this.preview, null, null, ready);
    }
}
