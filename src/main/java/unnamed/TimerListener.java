package unnamed;

/**
 * A camera node told when the preview surface is ready.
 */
public interface TimerListener extends CameraListener {
    void onSurfaceReady();
}
