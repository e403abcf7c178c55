package unnamed;

import com.landafen.library.camera.MTCamera;

import android.graphics.Rect;
import android.graphics.RectF;

/**
 * The camera's preview events as the GL preview takes them: the camera's state, its sizes and
 * rects, and its frames.
 */
public interface PreviewCallbacks extends CameraListener {
    void onOpen();

    void onClose();

    void onSwitch();

    void onFocus();

    void onCapture();

    void onPreviewStart();

    void onPreviewStop();

    void onCameraRelease();

    void onConfigured(MTCamera.CameraInfo cameraInfo);

    void onPreviewConfigured(MTCamera.AspectRatio previewRatio);

    void onRectsChanged(RectF displayRect, boolean displayChanged, Rect previewRect, boolean previewChanged, Rect cropRect);

    void onFrameData(byte[] data, int width, int height);

    void onMessage(String message);

    boolean canRender();

    boolean isActive();

    void setPreviewSize(MTCamera.PreviewSize size);

    void onSizeSelected(MTCamera.Size size);

    void onCameraClosed();

    void onRenderRelease();
}
