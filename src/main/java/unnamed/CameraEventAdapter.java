package unnamed;

/**
 * A gesture node of a screen that takes only the gestures it overrides.
 */
public abstract class CameraEventAdapter implements CameraEventListener {
    @Override
    public void onCameraEvent(CameraEvent cameraEvent) {
    }
}
