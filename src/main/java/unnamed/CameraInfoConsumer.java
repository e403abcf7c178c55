package unnamed;

import com.landafen.library.camera.MTCamera;

/**
 * A camera node that is handed the camera's facts before the controller initializes.
 */
public interface CameraInfoConsumer extends CameraListener {
    void setCameraInfo(MTCamera.CameraInfo cameraInfo);
}
