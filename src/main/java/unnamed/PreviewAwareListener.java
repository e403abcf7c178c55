package unnamed;

/**
 * A camera node told of the first preview frame after the device's own listeners.
 */
public interface PreviewAwareListener extends CameraListener {
    default void onCameraStop() {
    }

    default void onPendingFrame() {
    }
}
