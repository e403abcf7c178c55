package unnamed;

import com.landafen.library.camera.MTCamera;

/**
 * The camera a screen asks for: its facing ("FRONT_FACING" or "BACK_FACING"), its preview ratio
 * and its flash modes.
 */
public final class CameraSourceConfig extends MTCamera.DefaultParams {
    public String facing;
    public MTCamera.AspectRatio aspectRatio;
    public String defaultFlashMode = "off";
    public String flashMode;
    public SizeListener sizeListener;

    /**
     * Hears the preview size that the camera chose.
     */
    public interface SizeListener {
        void onPreviewSizeChanged(MTCamera.PreviewSize size);
    }

    public CameraSourceConfig(String facing, MTCamera.AspectRatio aspectRatio) {
        this.facing = facing;
        this.aspectRatio = aspectRatio;
    }

    @Override
    public void onPreviewSizeChosen(MTCamera.PreviewSize size) {
        if (sizeListener != null) {
            sizeListener.onPreviewSizeChanged(size);
        }
    }

    @Override
    public String getCameraFacing() {
        return facing;
    }

    @Override
    public String getDefaultFlashMode() {
        return defaultFlashMode;
    }

    @Override
    public String getFlashMode() {
        return flashMode;
    }

    @Override
    public MTCamera.PreviewParams applyParams(MTCamera.PreviewParams previewParams) {
        previewParams.aspectRatio = aspectRatio;
        return previewParams;
    }
}
