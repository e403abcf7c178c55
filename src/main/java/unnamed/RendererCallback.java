package unnamed;

/**
 * The selfie camera's makeup renderer's link back to the presenter and
 * to the camera's event handler.
 */
public final class RendererCallback {
    public final MakeupParseView presenter;
    public final CameraEventHandler eventHandler;

    public RendererCallback(MakeupParseView presenter, CameraEventHandler eventHandler) {
        this.presenter = presenter;
        this.eventHandler = eventHandler;
    }
}
