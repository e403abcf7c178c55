package unnamed;

/**
 * A camera extension that waits for a preview frame: asked after each frame whether it is pending.
 */
public interface DeferredListener extends CameraExtension {
    boolean isPending();

    void onFrameAvailable();

    default void onPreviewStopped() {
    }
}
