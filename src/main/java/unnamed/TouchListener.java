package unnamed;

import com.landafen.library.camera.MTCamera;

/**
 * A camera node that hears the camera device's events: open, preview, first frame, close, errors
 * and ratio changes.
 */
public interface TouchListener extends CameraListener {
    default void beforeCameraOpen() {
    }

    default void onCameraOpened(MTCamera camera, MTCamera.CameraInfo info) {
    }

    default void beforePreviewStart() {
    }

    default void onPreviewStarted() {
    }

    default void onFirstFrameAvailable() {
    }

    default void beforePreviewStop() {
    }

    default void onPreviewStopped() {
    }

    /** The camera's info as the preview stops. */
    default void onConfigured(MTCamera.CameraInfo cameraInfo) {
    }

    default void afterCameraClose() {
    }

    default void onCameraError(String error) {
    }

    default void onErrorReported() {
    }

    default void onCaptureCanceled() {
    }

    default void onPreviewRatioSet(MTCamera.AspectRatio ratio) {
    }

    default void onAspectRatioChanged(MTCamera.AspectRatio oldRatio, MTCamera.AspectRatio newRatio) {
    }
}
