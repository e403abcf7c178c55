package unnamed;

import com.landafen.library.camera.MTCameraLayout;

/**
 * A camera node that follows the camera layout; the camera keeps these in its layout group.
 */
public interface LayoutListener extends CameraListener {
    default void onLayoutAttached(MTCameraLayout layout) {
    }

    default void onLayoutChanged() {
    }
}
