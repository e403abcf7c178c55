package unnamed;

import com.landafen.library.camera.MTCamera;

/**
 * A camera node told when the preview size changes.
 */
public interface ParameterListener extends CameraListener {
    default void onParametersChanged(MTCamera.PreviewSize previewSize) {
    }

    default void onPreviewSizeSet() {
    }
}
