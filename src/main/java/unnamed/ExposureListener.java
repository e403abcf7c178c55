package unnamed;

/**
 * A camera node told of the display rotation that the camera is given.
 */
public interface ExposureListener extends CameraListener {
    void onExposureChanged(int rotation);
}
