package unnamed;

import com.landafen.library.camera.MTCamera;

/**
 * A camera node told the size the preview's texture is rendered at.
 */
public interface SizeAwareListener extends CameraListener {
    void onSizeChanged(MTCamera.Size size);
}
