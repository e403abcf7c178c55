package unnamed;

/**
 * The selfie camera's makeup renderer's link back to the presenter (preview start and stop) and
 * to the camera's event handler.
 */
public final class RendererCallback {
    public final MakeupEffectCallback presenter;
    public final CameraEventHandler eventHandler;

    public RendererCallback(MakeupEffectCallback presenter, CameraEventHandler eventHandler) {
        this.presenter = presenter;
        this.eventHandler = eventHandler;
    }
}
