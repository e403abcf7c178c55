/*
 * Drives one android.hardware.Camera: it lists the cameras, opens and closes the device on the
 * camera thread, binds a SurfaceTexture, starts and stops preview, takes pictures and applies
 * parameters, and reports each step through CameraBase's notify methods. Opening waits, up to its
 * timeout, on the static cameraLock, which each release opens again, so a new open waits for an
 * earlier camera to be released. Preview is reported ready only once a preview size has been
 * applied (previewPending) and a surface is bound (surfaceSet), in either order. Parameter changes
 * go through CameraSettings, which records only values that differ from the cached CameraState and
 * writes them in one setParameters call under parametersLock.
 */
package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Build;
import android.os.ConditionVariable;
import android.view.SurfaceHolder;

import com.landafen.library.camera.MTCamera;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CameraController
        extends CameraBase
{
    /**
     * Guards each read-modify-write of Camera.Parameters. getCameraParameters,
     * CameraSettings.applySettings and FocusController.applyFocusSettings all take it, and nesting
     * is allowed because Java monitors are reentrant.
     */
    public final Object parametersLock = new Object();
    /**
     * Static, so every instance shares it; it starts open. A successful open closes it.
     * closeCamera, releaseCameraAfterError, and requestClose with no camera open it again, so
     * openCamera can block until the previous device is free.
     */
    public static final ConditionVariable cameraLock = new ConditionVariable(true);

    /**
     * Set by requestClose on another thread and read by openCamera on the camera thread, which is
     * why it is volatile.
     */
    public volatile boolean closeRequested;
    /**
     * True from beginAutoFocus until the end, fail or cancel path. cancelPendingFocus calls
     * cancelAutoFocus only while it is set.
     */
    public boolean autoFocusing;

    public FocusController focusController;

    public long lastTimestamp = 0L;

    /**
     * Ringer mode read by muteRingerAndCapture and written back by restoreRingerAndStop once the
     * capture is over.
     */
    public int savedRingerMode;

    public Context context;
    /**
     * Holds the withSound argument of the current takePicture. When it is false, the ringer is
     * silenced around the capture on API 23 and below.
     */
    public boolean muted;

    /**
     * Makes frame-callback registration and the attaching or detaching of the buffered preview
     * callback happen one at a time.
     */
    public final Object stateLock;
    public volatile Camera camera;
    /**
     * When set, start-preview and surface errors, and the error half of releaseCameraAfterError,
     * are kept from notifyError.
     */
    public volatile boolean errorsSuppressed;

    public SurfaceHolder surfaceHolder;
    /**
     * True once a SurfaceTexture is bound to the camera. It is cleared by a null texture or by
     * clearCameraState.
     */
    public boolean surfaceSet;
    /**
     * Set after applySettings succeeds with a new preview size. startPreview does nothing until it
     * is true.
     */
    public boolean previewPending;
    /**
     * Makes notifyPreviewReady fire only once per surface and preview-size pairing. It is reset by
     * a null texture or by clearCameraState.
     */
    public boolean previewStarted;

    /**
     * True from a successful camera.startPreview until stopPreview completes. Zoom changes are
     * dropped while it is false.
     */
    public boolean previewRunning;

    public SurfaceTexture surfaceTexture;
    /**
     * Whether the buffered preview callback and its buffers are installed.
     * tryOpenPreviewCallbackWithBuffer returns early while this is set, so buffers are not added
     * twice.
     */
    public volatile boolean previewCallbackAttached;

    /**
     * If the first pass fails, it runs again from an empty list with no front or back camera, so a
     * partial first pass leaves no duplicates. A second failure is reported as
     * FAILED_TO_GET_CAMERA_INFO.
     */
    public CameraController(Context context) {
        stateLock = new Object();
        focusController = new FocusController(this);
        this.context = context;

        try {
            collectCameraInfo();
        } catch (Exception e) {
            try {
                cameras.clear();
                frontCamera = backCamera = null;
                collectCameraInfo();
            } catch (Exception e2) {
                notifyError("FAILED_TO_GET_CAMERA_INFO");
            }
        }
    }

    /**
     * Adds a CameraState for each camera index and keeps the first front-facing and first
     * back-facing entries. For example, with index 0 back, 1 front and 2 back, backCamera is index
     * 0, frontCamera is index 1, and index 2 is only listed.
     */
    public final void collectCameraInfo() {
        int num = Camera.getNumberOfCameras();

        if (MakeupUtils2.timeEnabled) MakeupUtils2.refreshTimeIfEnabled();

        for (int i = 0; i < num; i++) {

            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);

            CameraState cinfo = new CameraState(i, info);
            cameras.add(cinfo);

            // The has-camera checks keep the first match, so later cameras facing the same way do
            // not replace it.
            if ("FRONT_FACING".equals(cinfo.facing) && !hasFrontCamera()) {
                frontCamera = cinfo;
            } else if ("BACK_FACING".equals(cinfo.facing) && !hasBackCamera()) {
                backCamera = cinfo;
            }
        }
    }

    /**
     * Returns true only when a camera is open and setParameters does not throw. A rejected
     * parameter set is logged and gives false.
     */
    public static boolean applyParameters(CameraController controller, Camera.Parameters parameters) {
        if (controller.camera != null) {
            try {
                controller.camera.setParameters(parameters);
                return true;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Reads the parameters and refreshes the current CameraState from them, with a second try if
     * the read or the update throws. It returns null when no camera is open or both tries fail, so
     * callers must check for null before changing anything.
     */
    public final Camera.Parameters getCameraParameters() {
        Camera.Parameters parameters = null;

        synchronized (parametersLock) {
            if (camera != null) {
                try {
                    parameters = camera.getParameters();
                    ((CameraState) currentCamera).updateFromParameters(parameters);

                } catch (Exception e) {
                    try {
                        parameters = camera.getParameters();
                        ((CameraState) currentCamera).updateFromParameters(parameters);

                    } catch (Exception e2) {
                        parameters = null;
                        if (MakeupUtils2.timeEnabled) e2.getMessage();
                    }
                }
            }
        }

        return parameters;
    }

    /**
     * Does nothing unless a focus is in progress. Any error from cancelAutoFocus is ignored, so
     * the flag is still cleared and listeners are still told.
     */
    public final void cancelPendingFocus() {
        if (autoFocusing) {
            try {
                camera.cancelAutoFocus();
            } catch (Exception ignored) {
            }

            cancelFocus();
        }
    }

    /**
     * Called from setSurfaceTexture and after a preview size is applied. Whichever of the two
     * comes second triggers the single ready report.
     */
    public final void maybeStartPreview() {
        if (previewPending && surfaceSet && !previewStarted) {
            if (MakeupUtils2.timeEnabled) MakeupUtils2.refreshTimeIfEnabled();

            notifyPreviewReady();
            previewStarted = true;
        }
    }

    @Override
    public final void addFrameCallback(CameraApi.FrameCallback cameraListener) {
        // Listener changes are taken under stateLock so they do not interleave with attaching or
        // detaching the preview callback.
        synchronized (stateLock) {
            if (MakeupUtils2.timeEnabled) MakeupUtils2.refreshTimeIfEnabled();
            super.addFrameCallback(cameraListener);
        }
    }

    @Override
    public final boolean removeFrameCallback(CameraApi.FrameCallback cameraListener) {
        synchronized (stateLock) {
            if (MakeupUtils2.timeEnabled) MakeupUtils2.refreshTimeIfEnabled();
            return super.removeFrameCallback(cameraListener);
        }
    }

    /**
     * Clears autoFocusing without checking for an open camera, unlike endAutoFocus and
     * failAutoFocus.
     */
    public final void cancelFocus() {
        if (MakeupUtils2.timeEnabled) MakeupUtils2.refreshTimeIfEnabled();

        autoFocusing = false;
        notifyLifecycleEnd();
    }

    /**
     * Marks a focus as in progress, so a later cancelPendingFocus will really cancel it.
     */
    public final void beginAutoFocus() {
        if (MakeupUtils2.timeEnabled) MakeupUtils2.refreshTimeIfEnabled();

        autoFocusing = true;
        notifyLifecycleStart();
    }

    /**
     * Leaves autoFocusing untouched when no camera is open.
     */
    public final void endAutoFocus() {
        if (camera == null) {
            return;
        }

        autoFocusing = false;
        if (MakeupUtils2.timeEnabled) MakeupUtils2.refreshTimeIfEnabled();

        notifyLifecycleStop();
    }

    /**
     * Same guard as endAutoFocus, but it ends by reporting the ready lifecycle step instead of the
     * stop.
     */
    public final void failAutoFocus() {
        if (camera == null) {
            return;
        }

        autoFocusing = false;
        if (MakeupUtils2.timeEnabled) MakeupUtils2.updateTimeNow();
        notifyLifecycleReady();
    }

    /**
     * offset is relative to the current zoom level. The change runs as a ZoomChangeTask on the
     * camera thread and is dropped when preview is not running.
     */
    public final void queueZoomChange(int offset, boolean smooth) {
        if (!previewRunning) {
            if (MakeupUtils2.timeEnabled) MakeupUtils2.updateTimeNow();
            return;
        }

        runOnCameraThread(new ZoomChangeTask(this, smooth, offset));
    }

    /**
     * Attaches the buffered preview callback while frame listeners exist, and detaches it when
     * there are none.
     */
    @Override
    public final void tryOpenPreviewCallbackWithBuffer() {
        synchronized (stateLock) {
            System.currentTimeMillis();

            // stateListeners holds the registered frame callbacks, the same list PreviewCallback
            // delivers frames from.
            boolean hasPreviewCallback = !stateListeners.isEmpty();

            if (MakeupUtils2.timeEnabled) MakeupUtils2.refreshTimeIfEnabled();

            if (hasPreviewCallback) {
                if (previewCallbackAttached) {
                    if (MakeupUtils2.timeEnabled) MakeupUtils2.refreshTimeIfEnabled();
                    return;
                }

                // Without parameters the preview format is unknown. No buffers are added and
                // previewCallbackAttached stays false, so a later call tries again.
                Camera.Parameters parameters = getCameraParameters();

                if (parameters != null) {
                    if (MakeupUtils2.timeEnabled) MakeupUtils2.refreshTimeIfEnabled();

                    MTCamera.Size size = currentCamera.getPreviewSize();
                    int width = size.width;
                    int height = size.height;

                    PixelFormat format = new PixelFormat();
                    PixelFormat.getPixelFormatInfo(parameters.getPreviewFormat(), format);

                    // Bytes for one frame. For example, 640x480 at 12 bits per pixel gives
                    // 640*480*12/8 = 460800.
                    int length = width * height * format.bitsPerPixel / 8;

                    // three buffers are handed to the camera and reused by the preview callback
                    camera.addCallbackBuffer(new byte[length]);
                    camera.addCallbackBuffer(new byte[length]);
                    camera.addCallbackBuffer(new byte[length]);
                    camera.setPreviewCallbackWithBuffer(new PreviewCallback());

                    previewCallbackAttached = true;

                } else if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.updateTimeNow();
                }

                if (MakeupUtils2.timeEnabled) {
                    System.currentTimeMillis();
                    MakeupUtils2.refreshTimeIfEnabled();
                }

            } else {
                if (MakeupUtils2.timeEnabled) MakeupUtils2.refreshTimeIfEnabled();

                // With no listeners left, the callback is removed so frames are no longer copied
                // into buffers.
                camera.setPreviewCallbackWithBuffer(null);
                previewCallbackAttached = false;
            }
        }
    }

    @Override
    public final void tryClosePreviewCallbackWithBuffer() {
        synchronized (stateLock) {
            // Detaches only when the last frame listener is gone; otherwise the callback stays in
            // place.
            boolean noCallbacks = stateListeners.isEmpty();

            if (noCallbacks) {
                if (MakeupUtils2.timeEnabled) MakeupUtils2.refreshTimeIfEnabled();

                camera.setPreviewCallbackWithBuffer(null);
                previewCallbackAttached = false;

            } else if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.refreshTimeIfEnabled();
            }
        }
    }

    /**
     * The whole open sequence runs on the camera thread. It waits up to timeout milliseconds for
     * cameraLock, and a timeout releases any held camera and reports OPEN_CAMERA_TIMEOUT instead
     * of opening.
     */
    @Override
    public final void openCamera(final String cameraId, final long timeout) {

        runOnCameraThread(new Runnable() {

            @Override
            public final void run() {
                long now = System.currentTimeMillis();
                boolean timedOut = !cameraLock.block(timeout);

                // a close request skips the open, unless waiting for the previous release timed out
                if (!closeRequested || timedOut) {

                    if (timedOut) {
                        if (MakeupUtils2.timeEnabled) MakeupUtils2.updateTimeNow();

                        releaseCameraAfterError(CameraController.this, "OPEN_CAMERA_TIMEOUT");

                    } else {
                        // Closing the lock before the open is queued makes the next openCamera
                        // wait until this camera has been released.
                        cameraLock.close();
                        if (System.currentTimeMillis() - now > 0L && MakeupUtils2.timeEnabled) {
                            MakeupUtils2.updateTime();
                        }

                        // The device open itself runs as CameraOpenTask with the requested id.
                        CameraController.this.runOnCameraThread(new CameraOpenTask(
                                CameraController.this, cameraId
                        ));
                    }
                }
            }
        });
    }

    /**
     * Does nothing without an open camera. Focus is cancelled first. A torch is turned off through
     * CameraSettings before release when off is supported, and passing false keeps flash listeners
     * from being notified.
     */
    @Override
    public final void closeCamera() {
        if (camera == null) {
            if (MakeupUtils2.timeEnabled) MakeupUtils2.updateTimeNow();
            return;
        }

        cancelPendingFocus();

        if ("torch".equals(currentCamera.getFlashMode())) {
            if (StringUtils.containsValue("off", currentCamera.getFlashModes())) {
                CameraSettings settings = new CameraSettings();
                settings.setFlashModeWithSync("off", false);
                settings.applySettings();
            }
        }

        runOnCameraThread(new Runnable() {

            @Override
            public final void run() {
                // Checked again on the camera thread, since the camera can be released by another
                // queued task in the meantime.
                if (camera != null) {
                    try {
                        camera.release();
                        clearCameraState(CameraController.this);

                    } catch (Exception e) {
                        e.printStackTrace();

                    } finally {
                        // Opening the lock in finally lets a waiting openCamera continue even if
                        // release throws. clearCameraState runs only when release succeeded.
                        cameraLock.open();
                    }
                }
            }
        });
    }

    public final void onFrameDropped(int count) {
    }

    @Override
    public final void focusOnArea(int faceX, int faceY, Rect faceRect, int viewWidth, int viewHeight, boolean focus, boolean metering) {
    }

    /**
     * Needs an open camera, a bound surface and an applied preview size (previewPending);
     * otherwise it returns without starting.
     */
    @Override
    public final void startPreview() {
        if (camera == null) {
            if (MakeupUtils2.timeEnabled) MakeupUtils2.updateTimeNow();
            return;
        }

        if (!surfaceSet) {
            if (MakeupUtils2.timeEnabled) MakeupUtils2.updateTimeNow();
            return;
        }

        if (previewPending) {
            runOnCameraThread(new Runnable() {

                @Override
                public final void run() {
                    try {
                        // If this lookup gives null it throws, and the failure is reported as
                        // START_PREVIEW_ERROR like any other error in this task.
                        Objects.requireNonNull(((ServiceLocator.AppContext) ServiceLocator.get()).appContext);

                        if (camera != null) {
                            if (MakeupUtils2.timeEnabled) MakeupUtils2.refreshTimeIfEnabled();
                            // Clearing the flag makes tryOpenPreviewCallbackWithBuffer add fresh
                            // buffers instead of returning early.
                            previewCallbackAttached = false;

                            tryOpenPreviewCallbackWithBuffer();
                            notifyOpened();

                            // one retry when the first start fails
                            try {
                                camera.startPreview();

                            } catch (Exception e) {
                                // If the retry also throws, the outer catch handles it and
                                // previewRunning stays false.
                                camera.startPreview();
                            }

                            if (MakeupUtils2.timeEnabled) MakeupUtils2.refreshTimeIfEnabled();
                            if (MakeupUtils2.timeEnabled) MakeupUtils2.refreshTimeIfEnabled();

                            // Set only after startPreview returned, so zoom changes are accepted
                            // from here on.
                            previewRunning = true;
                            notifyPreviewStarted();
                        }

                    } catch (Exception e) {
                        // While suppressErrors is in effect, the failure is dropped without a log
                        // or a report.
                        if (!errorsSuppressed) {
                            e.printStackTrace();

                            notifyError("START_PREVIEW_ERROR");
                        }
                    }
                }
            });

        } else if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.updateTimeNow();
        }
    }

    /**
     * Skipped when preview is not running. The stop itself runs on the camera thread.
     */
    @Override
    public final void stopPreview() {
        if (!previewRunning) {
            if (MakeupUtils2.timeEnabled) MakeupUtils2.updateTimeNow();
            return;
        }

        runOnCameraThread(new Runnable() {

            @Override
            public final void run() {
                try {
                    if (MakeupUtils2.timeEnabled) MakeupUtils2.refreshTimeIfEnabled();

                    // The frame callback is detached before the stop, so no frames reach listeners
                    // after notifyStateChanged.
                    camera.setPreviewCallbackWithBuffer(null);
                    notifyStateChanged();

                    camera.stopPreview();

                    if (MakeupUtils2.timeEnabled) MakeupUtils2.refreshTimeIfEnabled();
                    if (MakeupUtils2.timeEnabled) MakeupUtils2.refreshTimeIfEnabled();

                    // These flags are reset only when every step above succeeded; on an exception
                    // they keep their old values.
                    previewRunning = false;
                    previewCallbackAttached = false;

                    notifyPreviewStopped();

                    // onPreviewReleased reaches the preview listeners only when no surface is bound
                    // and the preview was never reported ready.
                    if (!surfaceSet && !previewStarted) {

                        if (MakeupUtils2.timeEnabled) MakeupUtils2.refreshTimeIfEnabled();

                        for (int i = 0; i < previewListeners.size(); i++) {
                            ((CameraApi.PreviewListener) previewListeners.get(i)).onPreviewReleased();
                        }
                    }

                } catch (Exception e) {
                    if (MakeupUtils2.timeEnabled) e.getMessage();
                }
            }
        }
        );
    }

    /**
     * Each call returns a new, empty CameraSettings. Changes must be chained on that one instance
     * and written with applySettings.
     */
    @Override
    public final CameraApi.ParameterBuilder getSettings() {
        return new CameraSettings();
    }

    @Override
    public final CameraApi.Parameters getParameters() {
        return new CameraSettings();
    }

    public final FocusHandler getFocusController() {
        return focusController;
    }

    public final void clearErrorSuppression() {
        errorsSuppressed = false;
    }

    /**
     * Errors reported while this is set are kept from notifyError until clearErrorSuppression.
     */
    public final void suppressErrors() {
        errorsSuppressed = true;
    }

    /**
     * The orientation is cached in the CameraState only when the camera accepted it, and
     * getDisplayOrientation reads that cache.
     */
    @Override
    public final void setDisplayRotation(int orientation) {
        if (camera == null) {
            if (MakeupUtils2.timeEnabled) MakeupUtils2.updateTimeNow();
            return;
        }

        CameraState state = (CameraState) currentCamera;
        try {
            camera.setDisplayOrientation(orientation);
            state.displayOrientation = orientation;

        } catch (Exception e) {
            if (MakeupUtils2.timeEnabled) e.getMessage();
        }
    }

    @Override
    public final boolean isCameraOpened() {
        return camera != null;
    }

    /**
     * With no camera open, opening cameraLock wakes a waiting openCamera at once. It does not time
     * out, sees closeRequested, and skips the open.
     */
    public final void requestClose() {
        closeRequested = true;

        if (camera == null) {
            cameraLock.open();
        }
    }

    /**
     * Must be called before the next openCamera; otherwise that open is skipped unless its wait
     * times out.
     */
    public final void clearCloseRequest() {
        closeRequested = false;
    }

    /**
     * Turns an absolute level into an offset from the cached level, treating an unknown level as
     * 0. For example, zoom 5 with a cached level of 2 queues +3 without smoothing.
     */
    @Override
    public final void setZoom(int zoom) {
        if (camera == null) {
            if (MakeupUtils2.timeEnabled) MakeupUtils2.updateTimeNow();
            return;
        }

        CameraState state = (CameraState) currentCamera;
        Objects.requireNonNull(state);
        queueZoomChange(zoom - (state.zoomLevel != null ? state.zoomLevel : 0), false);
    }

    /**
     * A non-null texture different from the current one is bound and may report the preview ready.
     * The same texture again is ignored. Null only clears the surface state without telling the
     * camera, so the next texture reports ready again.
     */
    @Override
    public final void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        if (camera == null) {
            if (MakeupUtils2.timeEnabled) MakeupUtils2.updateTimeNow();
            return;
        }

        if (surfaceTexture != null && surfaceTexture != this.surfaceTexture) {
            try {
                if (MakeupUtils2.timeEnabled) MakeupUtils2.refreshTimeIfEnabled();

                camera.setPreviewTexture(surfaceTexture);

                this.surfaceTexture = surfaceTexture;
                surfaceSet = true;

                maybeStartPreview();

            } catch (Exception e) {
                if (!errorsSuppressed) {
                    notifyError("SET_SURFACE_ERROR");
                }
            }

        } else if (surfaceTexture == null) {
            // Resetting previewStarted here lets maybeStartPreview fire again for the next
            // texture.
            if (MakeupUtils2.timeEnabled) MakeupUtils2.refreshTimeIfEnabled();

            this.surfaceTexture = null;
            surfaceSet = false;
            previewStarted = false;
        }
    }

    public final int getCameraId() {
        return 1;
    }

    @Override
    public final int getDisplayOrientation() {
        // Gives 0 when no camera is selected.
        return currentCamera == null ? 0 : ((CameraState) currentCamera).displayOrientation;
    }

    /**
     * A value outside the camera's exposure range, or with exposure unsupported, is not recorded,
     * so the exposure stays as it was.
     */
    @Override
    public final void setExposure(int value) {
        getSettings().setExposureCompensation(value).applySettings();
    }

    /**
     * Takes a picture with the given JPEG rotation. Without sound the ringer is muted around the
     * capture (muteRingerAndCapture); the picture reaches the picture callbacks, and
     * restoreRingerAndStop then undoes the mute.
     */
    @Override
    public final void takePicture(final int rotation, final boolean withSound) {
        runOnCameraThread(new Runnable() {
            @Override
            public final void run() {
                // Checked on the camera thread, because a release queued earlier may already have
                // run.
                if (camera == null) {
                    return;
                }
                muted = withSound;
                muteRingerAndCapture(CameraController.this);
                try {
                    Camera.Parameters parameters = getCameraParameters();
                    if (parameters != null) {
                        // The rotation reaches the JPEG through the parameters. If they cannot be
                        // read, the picture is still taken without it.
                        parameters.setRotation(rotation);
                        applyParameters(CameraController.this, parameters);
                    }
                    camera.takePicture(new ShutterCallback(), null, new PictureCallback());
                } catch (Exception e) {
                    e.printStackTrace();
                    // Restoring here keeps the ringer from staying silent when no PictureCallback
                    // will run.
                    restoreRingerAndStop(CameraController.this);
                }
            }
        });
    }

    /**
     * Wraps the JPEG bytes in a PictureInfo for the capture listeners, then restores the ringer
     * whether or not a camera state exists.
     */
    public final class PictureCallback implements Camera.PictureCallback {
        @Override
        public final void onPictureTaken(byte[] data, Camera camera) {
            if (MakeupUtils2.timeEnabled) MakeupUtils2.refreshTimeIfEnabled();

            CameraState state = (CameraState) currentCamera;
            if (state == null) {
                if (MakeupUtils2.timeEnabled) MakeupUtils2.updateTimeNow();

            } else {
                System.currentTimeMillis();

                if (MakeupUtils2.timeEnabled) {
                    Objects.toString(state.pictureSize);
                    MakeupUtils2.refreshTimeIfEnabled();
                }

                MTCamera.PictureInfo image = new MTCamera.PictureInfo();

                image.data = data;
                notifyFrameCaptured(image);
            }

            restoreRingerAndStop(CameraController.this);
        }
    }

    /**
     * Cancels any focus in progress first. On API 23 and below, when muted is false, it saves the
     * ringer mode before changing it; AudioManager errors are only logged and the capture still
     * starts.
     */
    public static void muteRingerAndCapture(CameraController controller) {
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.refreshTimeIfEnabled();
        }
        controller.cancelPendingFocus();
        if (!controller.muted && Build.VERSION.SDK_INT <= 23) {
            AudioManager audioManager = (AudioManager) controller.context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                try {
                    int ringerMode = audioManager.getRingerMode();
                    controller.savedRingerMode = ringerMode;
                    // switch to silent unless already silent or vibrating
                    if (ringerMode != 0 && ringerMode != 1) {
                        audioManager.setRingerMode(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        controller.notifyCaptureStart();
    }

    /**
     * Uses the same API and muted condition as the mute. It puts savedRingerMode back only when
     * the current mode differs, then signals that preview resumes.
     */
    public static void restoreRingerAndStop(CameraController controller) {
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.refreshTimeIfEnabled();
        }
        if (!controller.muted && Build.VERSION.SDK_INT <= 23) {
            AudioManager audioManager = (AudioManager) controller.context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                try {
                    int ringerMode = audioManager.getRingerMode();
                    int savedRingerMode = controller.savedRingerMode;
                    if (ringerMode != savedRingerMode) {
                        audioManager.setRingerMode(savedRingerMode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        controller.notifyPreviewResumed();
    }

    /**
     * Forwards the shutter moment to each registered picture callback in dataListeners.
     */
    public final class ShutterCallback implements Camera.ShutterCallback {
        @Override
        public final void onShutter() {
            for (int i = 0; i < dataListeners.size(); i++) {
                ((CameraApi.PictureCallback) dataListeners.get(i)).onShutter();
            }
        }
    }

    public final class PreviewCallback implements Camera.PreviewCallback {
        @Override
        public final void onPreviewFrame(byte[] data, Camera camera) {
            final CameraState cameraInfo = (CameraState) currentCamera;

            MTCamera.Size size = null;
            if (cameraInfo != null) {
                size = cameraInfo.previewSize;
            }

            // Without a known preview size the frame is not delivered, but its buffer is still
            // returned below.
            if (size != null) {
                int width = size.width;
                int height = size.height;
                // dirty is read without the lock first, then checked again inside listenerLock, so
                // concurrent frames rebuild the sizeListeners snapshot only once. Frames are
                // delivered from that snapshot, not from stateListeners directly.
                boolean force = dirty;
                int i;
                if (force) {
                    synchronized (listenerLock) {
                        if (dirty) {
                            sizeListeners.clear();
                            ArrayList listeners = stateListeners;
                            if (listeners != null) sizeListeners.addAll(listeners);

                            dirty = false;
                        }
                    }
                }

                for (i = 0; i < sizeListeners.size(); i++) {
                    ((CameraApi.FrameCallback) sizeListeners.get(i)).onPreviewFrame(data, width, height);
                }
            } else {
                MakeupUtils2.updateTimeNow();
            }
            // The buffer must be handed back. With setPreviewCallbackWithBuffer the camera fills
            // only queued buffers, so skipping this would stop frames once the three buffers are
            // used.
            camera.addCallbackBuffer(data);
        }
    }

    /**
     * Collects pending parameter changes and writes them in one applySettings call. A null field,
     * or a beautyLevel of -1, means leave that value unchanged. Setters that need a camera return
     * unchanged when none is open, and most store a value only when it is supported and differs
     * from the cached CameraState, so applySettings writes and notifies only real changes.
     */
    public final class CameraSettings implements CameraApi.ParameterBuilder, CameraApi.Parameters
    {
        private String flashMode;
        private String focusMode;
        private String sceneMode;
        private Boolean zsdEnabled;
        private Boolean zslEnabled;
        private MTCamera.PreviewSize previewSize;
        private MTCamera.PictureSize pictureSize;
        private int[] previewFpsRange;
        private Integer exposureCompensation;
        private Boolean oisEnabled;
        private int beautyLevel;
        private boolean immediateFlash;

        public CameraSettings() {
            flashMode = null;
            focusMode = null;
            zslEnabled = null;
            zsdEnabled = null;
            previewSize = null;
            pictureSize = null;
            previewFpsRange = null;
            exposureCompensation = null;
            oisEnabled = null;
            beautyLevel = -1;
        }

        @Override
        public final CameraApi.ParameterBuilder setSceneMode(String sceneMode) {
            this.sceneMode = sceneMode;
            return this;
        }

        /**
         * An unsupported focus mode is ignored. A supported one first cancels any pending
         * auto-focus, even when it equals the current mode and nothing is stored.
         */
        @Override
        public final CameraApi.ParameterBuilder setFocusMode(String focusMode) {
            if (camera == null) {
                if (MakeupUtils2.timeEnabled) MakeupUtils2.updateTimeNow();
                return this;
            }


            CameraState op = ((CameraState) currentCamera);
            if (!StringUtils.containsValue(focusMode, op.supportedFocusModes)) {
                if (MakeupUtils2.timeEnabled) MakeupUtils2.updateTime();
            } else {

                CameraController.this.cancelPendingFocus();
                if (op.focusMode == null || !op.focusMode.equals(focusMode)) {
                    this.focusMode = focusMode;
                }
            }

            return this;
        }


        @Override
        public final CameraApi.ParameterBuilder setExposureCompensation(int compensation) {

            if (camera == null) {
                if (MakeupUtils2.timeEnabled) MakeupUtils2.updateTimeNow();
                return this;
            }

            CameraState op = ((CameraState) currentCamera);
            // The range check is inclusive. With min -3 and max 3, values from -3 to 3 are kept
            // and 4 is dropped.
            if (op.exposureSupported && compensation <= op.maxExposure && compensation >= op.minExposure) {
                exposureCompensation = Integer.valueOf(compensation);
            }

            return this;
        }

        /**
         * sync is stored in immediateFlash and decides whether notifyFlashModeChanged runs after a
         * successful apply. An unsupported or unchanged mode leaves both fields as they were.
         */
        public final CameraApi.ParameterBuilder setFlashModeWithSync(String flashMode, boolean sync) {
            if (camera == null) {
                if (MakeupUtils2.timeEnabled) MakeupUtils2.updateTimeNow();
                return this;
            }

            CameraState op = (CameraState) currentCamera;
            boolean containsFlash = StringUtils.containsValue(flashMode, op.supportedFlashModes);
            if (!containsFlash) {
                if (MakeupUtils2.timeEnabled) MakeupUtils2.updateTime();

            } else {

                if (op.flashMode == null || !op.flashMode.equals(flashMode)) {
                    this.flashMode = flashMode;
                    immediateFlash = sync;
                }
            }

            return this;
        }

        /**
         * Same as setFlashModeWithSync with notification of the flash change enabled.
         */
        @Override
        public final CameraApi.ParameterBuilder setFlashModeImmediate(String flashMode) {
            setFlashModeWithSync(flashMode, true);
            return this;
        }

        @Override
        public final CameraApi.ParameterBuilder clearFpsRange() {
            if (camera == null) {
                if (MakeupUtils2.timeEnabled) MakeupUtils2.updateTimeNow();
                return this;
            }

            previewFpsRange = null;
            return this;
        }

        @Override
        public final CameraApi.ParameterBuilder clearZslMode() {
            zslEnabled = null;

            return this;
        }

        @Override
        public final CameraApi.ParameterBuilder clearZsdMode() {
            zsdEnabled = null;

            return this;
        }

        /**
         * Only for the manufacturer named in the check and a camera that is not back-facing;
         * otherwise the stabilization setting is left alone.
         */
        @Override
        public final CameraApi.ParameterBuilder enableOis() {
            if (camera == null) {
                if (MakeupUtils2.timeEnabled) MakeupUtils2.updateTimeNow();
                return this;
            }

            CameraState op = (CameraState) currentCamera;
            if ("xface".equalsIgnoreCase(Build.MANUFACTURER) && !"BACK_FACING".equals(op.facing)) {
                oisEnabled = Boolean.TRUE;
            }

            return this;
        }

        @Override
        public final CameraApi.ParameterBuilder resetBeautyLevel() {
            if (camera == null) {
                if (MakeupUtils2.timeEnabled) MakeupUtils2.updateTimeNow();
                return this;
            }

            // -1 makes applySettings skip the face-beauty key.
            if ("xface".equalsIgnoreCase(Build.MANUFACTURER)) {
                beautyLevel = -1;
            }

            return this;
        }

        /**
         * A null size is ignored, and one equal to the cached size is not stored.
         */
        @Override
        public final CameraApi.ParameterBuilder setPictureSize(MTCamera.PictureSize pictureSize) {
            if (camera == null) {
                if (MakeupUtils2.timeEnabled) MakeupUtils2.updateTimeNow();
                return this;
            }
            if (pictureSize != null) {
                if (((CameraState) currentCamera).pictureSize == null || !(((CameraState) currentCamera).pictureSize.equals(pictureSize))) {
                    this.pictureSize = pictureSize;
                }

            } else {
                if (MakeupUtils2.timeEnabled) MakeupUtils2.updateTimeNow();
            }

            return this;
        }

        @Override
        public final CameraApi.ParameterBuilder setPreviewSize(MTCamera.PreviewSize previewSize) {
            if (camera == null) {
                if (MakeupUtils2.timeEnabled) MakeupUtils2.updateTimeNow();
                return this;
            }

            CameraState op = (CameraState) currentCamera;
            // Stored when it differs from the cached size or nothing is cached yet.
            if (op.previewSize == null || !op.previewSize.equals(previewSize)) {
                this.previewSize = previewSize;
            }

            return this;
        }

        /**
         * Reads the parameters, sets each recorded field, and writes them back in one
         * setParameters call under parametersLock. It returns false when the parameters cannot be
         * read or the write fails. Only after success are the cached CameraState fields updated
         * and listeners notified.
         */
        @Override
        public final boolean applySettings() {
            boolean flag;

            synchronized (parametersLock) {
                Camera.Parameters parameters = getCameraParameters();

                if (parameters == null) {
                    flag = false;

                } else {

                    String str = flashMode;
                    if (str != null) {
                        parameters.setFlashMode(str);
                    }
                    str = focusMode;
                    if (str != null) {
                        parameters.setFocusMode(str);
                    }
                    if (sceneMode != null) {
                        parameters.setSceneMode(sceneMode);
                    }

                    MTCamera.PictureSize pictureSize = this.pictureSize;
                    if (pictureSize != null) {
                        parameters.setPictureSize(pictureSize.width, pictureSize.height);
                        // JPEG
                        parameters.setPictureFormat(256);
                    }
                    MTCamera.PreviewSize size = previewSize;
                    if (size != null) {
                        parameters.setPreviewSize(size.width, size.height);
                    }

                    int[] fpsRange = previewFpsRange;
                    if (fpsRange != null) {
                        parameters.setPreviewFpsRange(fpsRange[0], fpsRange[1]);
                    }

                    Integer exp = exposureCompensation;
                    if (exp != null) {
                        parameters.setExposureCompensation(exp);
                    }

                    Boolean ois = oisEnabled;
                    if (ois != null) {
                        parameters.set("xface-ois-onoff", ois.booleanValue() ? 1 : 0);
                    }

                    int beauty = beautyLevel;
                    if (beauty != -1) {
                        parameters.set("face-beauty", beauty);
                    }

                    // These two are written on every apply, even when no field was recorded.
                    parameters.setJpegQuality(100);
                    parameters.setRecordingHint(false);

                    Boolean zsl = zslEnabled;
                    // ZSL is touched only when the device lists zsl-values and reports
                    // zsl-hdr-supported as true. It is switched only when the current value is the
                    // opposite one and the target is listed; for example, zsl off with values
                    // containing on becomes on.
                    if (zsl != null) {
                        String zslValues = parameters.get("zsl-values");
                        String zslHdrSupported = parameters.get("zsl-hdr-supported");
                        if (zslValues != null && "true".equals(zslHdrSupported)) {
                            if (zsl) {
                                if ("off".equals(parameters.get("zsl")) && zslValues.contains("on")) {
                                    parameters.set("zsl", "on");
                                    if (MakeupUtils2.timeEnabled) MakeupUtils2.refreshTimeIfEnabled();
                                }

                            } else if ("on".equals(parameters.get("zsl")) && zslValues.contains("off")) {
                                parameters.set("zsl", "off");
                                if (MakeupUtils2.timeEnabled) MakeupUtils2.refreshTimeIfEnabled();
                            }

                        } else if (MakeupUtils2.timeEnabled) {
                            MakeupUtils2.refreshTimeIfEnabled();
                        }
                    }

                    Boolean zsd = zsdEnabled;
                    // ZSD follows the same rule as ZSL, without the HDR check, using
                    // zsd-mode-values and zsd-mode.
                    if (zsd != null) {
                        String zsdValues = parameters.get("zsd-mode-values");
                        if (zsdValues != null) {
                            if (zsd) {

                                if (zsdValues.contains("on") && "off".equals(parameters.get("zsd-mode"))) {
                                    parameters.set("zsd-mode", "on");
                                    if (MakeupUtils2.timeEnabled) MakeupUtils2.refreshTimeIfEnabled();
                                }

                            } else if (zsdValues.contains("off") && "on".equals(parameters.get("zsd-mode"))) {
                                parameters.set("zsd-mode", "off");
                                if (MakeupUtils2.timeEnabled) MakeupUtils2.refreshTimeIfEnabled();
                            }
                        }
                    }

                    // listed models are switched to 50 Hz anti-banding when supported
                    String modelName = Build.MANUFACTURER + " " + Build.MODEL;
                    boolean is50Model = false;
                    // Only the first two entries of Assertions.antibandingModels are compared,
                    // against the manufacturer and model joined by a space.
                    for (int i = 0; i < 2; i++) {
                        if (Assertions.antibandingModels[i].contentEquals(modelName)) {
                            is50Model = true;
                            break;
                        }
                    }
                    // Changed only when the mode is not already 50hz and the supported list
                    // contains it.
                    if (is50Model && !"50hz".equals(parameters.getAntibanding())) {
                        List<String> antibandingModes = parameters.getSupportedAntibanding();
                        if (antibandingModes != null && antibandingModes.size() > 0 && antibandingModes.contains("50hz")) {
                            parameters.setAntibanding("50hz");
                        }
                    }

                    flag = applyParameters(CameraController.this, parameters);
                }
            }

            // The cache is updated under parametersLock again. A failed apply leaves it untouched
            // and only the debug branch below runs.
            CameraState op = (CameraState) currentCamera;
            if (flag) {
                synchronized (parametersLock) {
                    if (op != null) {
                        if (flashMode != null) {
                            op.flashMode = flashMode;
                            // Flash listeners hear about the change only when the mode was set
                            // with sync true.
                            if (immediateFlash) notifyFlashModeChanged(flashMode);
                            if (MakeupUtils2.timeEnabled) MakeupUtils2.refreshTimeIfEnabled();
                        }
                        if (focusMode != null) {
                            op.focusMode = focusMode;
                            notifyFocusModeChanged(focusMode);
                            if (MakeupUtils2.timeEnabled) MakeupUtils2.refreshTimeIfEnabled();
                        }
                        // A new preview size sets previewPending, which startPreview requires, and
                        // reports the preview ready if a surface is already bound.
                        if (previewSize != null) {
                            op.previewSize = previewSize;
                            previewPending = true;
                            maybeStartPreview();
                            notifyPreviewSizeChanged(previewSize);
                            if (MakeupUtils2.timeEnabled) {
                                previewSize.toString();
                                MakeupUtils2.refreshTimeIfEnabled();
                            }
                        }
                        if (pictureSize != null) {
                            op.pictureSize = pictureSize;
                            notifyPictureSizeChanged(pictureSize);
                            if (MakeupUtils2.timeEnabled) {
                                pictureSize.toString();
                                MakeupUtils2.refreshTimeIfEnabled();
                            }
                        }
                        if (previewFpsRange != null) {

                            if (previewFpsRange.length > 1) {
                                if (MakeupUtils2.timeEnabled) {
                                    int low = previewFpsRange[0];
                                    int high = previewFpsRange[1];
                                    MakeupUtils2.refreshTimeIfEnabled();
                                }

                            } else if (MakeupUtils2.timeEnabled) {
                                MakeupUtils2.refreshTimeIfEnabled();
                            }
                        }
                        if (exposureCompensation != null) {
                            if (MakeupUtils2.timeEnabled) {
                                MakeupUtils2.refreshTimeIfEnabled();
                            }
                            exposureCompensation.intValue();
                        }
                        if (zslEnabled != null && MakeupUtils2.timeEnabled) {
                            MakeupUtils2.refreshTimeIfEnabled();
                        }
                        if (zsdEnabled != null && MakeupUtils2.timeEnabled) {
                            MakeupUtils2.refreshTimeIfEnabled();
                        }
                    }
                }
            } else {
                if (flashMode != null && MakeupUtils2.timeEnabled) {
                    MakeupUtils2.updateTimeNow();
                }
                if (focusMode != null && MakeupUtils2.timeEnabled) {
                    MakeupUtils2.updateTimeNow();
                }
                if (previewSize != null && MakeupUtils2.timeEnabled) {
                    Objects.toString(previewSize);
                    MakeupUtils2.updateTimeNow();
                }
                if (pictureSize != null && MakeupUtils2.timeEnabled) {
                    Objects.toString(pictureSize);
                    MakeupUtils2.updateTimeNow();
                }
                if (previewFpsRange != null && MakeupUtils2.timeEnabled) {
                    int low = previewFpsRange[0];
                    int high = previewFpsRange[1];
                    MakeupUtils2.updateTimeNow();
                }
                if (exposureCompensation != null && MakeupUtils2.timeEnabled) {
                    MakeupUtils2.updateTimeNow();
                }
                if (zslEnabled != null && MakeupUtils2.timeEnabled) {
                    MakeupUtils2.updateTimeNow();
                }
                if (zsdEnabled != null && MakeupUtils2.timeEnabled) {
                    MakeupUtils2.updateTimeNow();
                }
            }
            return flag;
        }
    }

    /**
     * Releases and forgets the camera, then opens cameraLock so later opens do not wait. errorCode
     * always goes to notifyMessage, and to notifyError only when errors are not suppressed. If
     * release throws, the camera field stays set, but the lock is still opened and the error still
     * reported.
     */
    public static void releaseCameraAfterError(CameraController controller, String errorCode) {
        if (MakeupUtils2.timeEnabled) MakeupUtils2.updateTime();

        try {
            if (controller.camera != null) {
                controller.camera.release();
                controller.camera = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        cameraLock.open();
        controller.notifyMessage(errorCode);

        if (!controller.errorsSuppressed) {
            controller.notifyError(errorCode);
        }
    }

    /**
     * Expects currentCamera to be set. It clears the cached sizes, zoom, flash and focus mode,
     * drops the selection, and resets the surface, preview and focus flags, so a reopened camera
     * must bind a surface and apply a preview size again before preview is reported ready.
     */
    public static void clearCameraState(CameraController controller) {
        if (MakeupUtils2.timeEnabled) MakeupUtils2.refreshTimeIfEnabled();

        controller.camera = null;
        ((CameraState) controller.currentCamera).previewSize = null;
        ((CameraState) controller.currentCamera).pictureSize = null;
        ((CameraState) controller.currentCamera).zoomLevel = null;
        ((CameraState) controller.currentCamera).flashMode = null;
        ((CameraState) controller.currentCamera).focusMode = null;

        controller.currentCamera = null;
        controller.surfaceSet = false;
        controller.previewPending = false;
        controller.previewStarted = false;
        controller.autoFocusing = false;
        controller.surfaceHolder = null;
        controller.surfaceTexture = null;
        controller.notifyClosed();
    }


}
