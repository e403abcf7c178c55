package unnamed;

/**
 * A camera node told of the device's messages and warnings.
 */
public interface SecurityListener extends CameraListener {
    default void onStateChanged() {
    }

    default void onErrorMessage(String message) {
    }
}
