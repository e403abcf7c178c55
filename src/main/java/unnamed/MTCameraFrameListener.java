/*
 * Camera listener that is called for each frame with the camera and a timestamp.
 */
package unnamed;

import com.landafen.library.camera.MTCamera;

public interface MTCameraFrameListener extends CameraListener {
    void onFrame(MTCamera camera, long timestamp);
}
