package unnamed;

/**
 * A camera node told just before the camera is opened for capture.
 */
public interface PrepareListener extends CameraListener {
    void onPrepareCapture();
}
