package unnamed;

import com.landafen.library.camera.MTCameraLayout;

/**
 * A camera node that holds the camera's layout; the camera controller attaches the first one it
 * finds.
 */
public interface LayoutProvider extends CameraListener {
    MTCameraLayout getLayout();
}
