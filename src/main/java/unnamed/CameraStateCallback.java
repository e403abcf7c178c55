package unnamed;

/**
 * A camera node of a screen that follows the camera device's events and the camera layout.
 */
public abstract class CameraStateCallback implements TouchListener, LayoutListener, ResultCallback {
    @Override
    public void onCameraEvent(CameraEvent cameraEvent) {
    }
}
