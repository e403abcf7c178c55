package unnamed;

/**
 * A camera node told when the session stops and when the preview ratio changes.
 */
public interface FrameListenerHolder extends CameraListener {
    default void onSessionStopped() {
    }

    default void onRatioUpdate() {
    }
}
