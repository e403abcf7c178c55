/*
 * Commands go in through the methods, and results come out through listeners registered with the
 * add methods. CameraEvents covers open, close and errors; PreviewListener the preview's lifecycle
 * and settings changes; FocusListener focus outcomes; FrameCallback raw frames; and
 * PictureCallback captures. The lifecycle hooks start, resume, pause, stop and reset default to
 * doing nothing, so a back end overrides only those it needs. Settings change through the builder
 * from getSettings and are read back through getParameters.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Handler;

import com.landafen.library.camera.MTCamera;

/**
 * A camera device: the old-API back end (CameraController), the camera2 one (CameraController2),
 * and CameraStateController, which queues calls to either by its state. Calls come in through the
 * methods here; the device answers through the nested listeners.
 */
public interface CameraApi {
    /**
     * cameraId names the device, for example the value returned by getFrontCameraId or
     * getBackCameraId.
     */
    void openCamera(String cameraId, long timeout);

    void closeCamera();

    void releaseCamera();

    default void start() {
    }

    default void resume() {
    }

    default void pause() {
    }

    default void stop() {
    }

    default void reset() {
    }

    void startPreview();

    void stopPreview();

    void takePicture(int rotation, boolean withSound);

    void focusOnArea(int x, int y, Rect area, int orientation, int previewWidth, boolean isRecording, boolean isFrontCamera);

    void setZoom(int zoom);

    void setExposure(int value);

    void setSurfaceTexture(SurfaceTexture texture);

    void setDisplayRotation(int rotation);

    int getDisplayOrientation();

    void tryOpenPreviewCallbackWithBuffer();

    void tryClosePreviewCallbackWithBuffer();

    boolean isCameraOpened();

    boolean isFrontCameraOpened();

    boolean isBackCameraOpened();

    boolean hasFrontCamera();

    boolean hasBackCamera();

    String getFrontCameraId();

    String getBackCameraId();

    Handler getCameraHandler();

    ParameterBuilder getSettings();

    Parameters getParameters();

    void addEventListener(CameraEvents listener);

    void addErrorListener(ErrorListener listener);

    void addPreviewListener(PreviewListener listener);

    void addFocusListener(FocusListener listener);

    void addFrameCallback(FrameCallback callback);

    boolean removeFrameCallback(FrameCallback callback);

    void addPictureCallback(PictureCallback callback);

    interface CameraEvents {
        /**
         * Each event carries the CameraApi that raised it, so one listener can serve several
         * devices.
         */
        void onCameraOpened(CameraApi source, MTCamera.CameraInfo info);

        void onCameraClosed(CameraApi source);

        void onCameraError(CameraApi source, String error);

        void onCameraMessage(String msg);

        void onCameraWarning(String msg);
    }

    interface ErrorListener {
        void onError(String error);
    }

    interface PreviewListener {
        void onPreviewPrepared();

        void onPreviewStarted(CameraApi source);

        void onFirstFrameAvailable();

        void onPreviewPaused();

        void onPreviewResumed();

        void onPreviewStopped(CameraApi source);

        void onPreviewReleased();

        void onShutter();

        void onCaptureFinished();

        void onPreviewSizeChanged(MTCamera.PreviewSize previewSize);

        void onPictureSizeChanged(MTCamera.PictureSize pictureSize);

        void onFlashModeChanged(String flashMode);

        /**
         * Only these four preview callbacks have empty defaults; an implementer must write all the
         * others.
         */
        default void onPreviewStarting(CameraApi source) {
        }

        default void onPreviewStopping() {
        }

        default void onFocusModeChanged(String focusMode) {
        }

        default void onCaptureStarted() {
        }
    }

    interface FocusListener {
        void onFocusStart();

        void onFocusSuccess();

        void onFocusFailed();

        void onFocusCanceled();
    }

    interface FrameCallback {
        /**
         * Each frame arrives with its width and height, so a callback need not look up the preview
         * size.
         */
        void onPreviewFrame(byte[] data, int width, int height);
    }

    interface PictureCallback {
        void onShutter();

        void onPictureTaken(MTCamera.PictureInfo picture);
    }

    interface ParameterBuilder {
        /**
         * Each setter returns a ParameterBuilder, so several settings can be chained in one
         * expression ending in applySettings, which returns a boolean.
         */
        ParameterBuilder setSceneMode(String sceneMode);

        ParameterBuilder setFocusMode(String focusMode);

        ParameterBuilder setFlashModeImmediate(String flashMode);

        ParameterBuilder setExposureCompensation(int compensation);

        ParameterBuilder setPictureSize(MTCamera.PictureSize pictureSize);

        ParameterBuilder setPreviewSize(MTCamera.PreviewSize previewSize);

        ParameterBuilder clearFpsRange();

        ParameterBuilder clearZslMode();

        ParameterBuilder clearZsdMode();

        ParameterBuilder enableOis();

        ParameterBuilder resetBeautyLevel();

        boolean applySettings();
    }

    /**
     * The interface declares no members, so callers of getParameters can only pass the object on
     * or cast it to a back end's own type.
     */
    interface Parameters {
    }
}
