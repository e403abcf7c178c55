/*
 * Runs one Camera2 camera for the rest of the program. The constructor lists every camera through
 * CameraManager and picks a front and a back entry. openCamera posts an OpenCameraTask to the
 * camera thread; its callback stores the CameraDevice and calls ensurePreviewStarted, which posts
 * a StartPreviewTask to build the capture session. Settings from ParameterUpdater or the focus
 * listener go into shared ValueHolder fields that the preview request reads, and a named command
 * on the single-thread commandExecutor then reapplies them. The static cameraLock orders opens and
 * closes: the timed open waits on it and closes it, and the close, error, timeout and retry paths
 * open it again.
 */
package unnamed;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.media.ImageReader;
import android.os.Build;
import android.os.ConditionVariable;
import android.os.Handler;
import android.util.Range;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.landafen.library.camera.MTCamera;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

public final class CameraController2 extends CameraBase {

    /**
     * Static, so every controller in the process shares it, and it starts open so the first timed
     * open does not wait. It is opened again by markClosing when there is no device, by
     * closeCamera, resetCamera and the onError callback, and before an open retry is scheduled.
     */
    public static final ConditionVariable cameraLock = new ConditionVariable(true);
    /**
     * Set true only in StartPreviewTask.onConfigured, after the repeating request is in place, and
     * false when stopPreview finishes. stopPreview and applyCaptureParams do nothing while it is
     * false.
     */
    public boolean previewRunning;
    /**
     * True once setSurfaceTexture has taken a new non-null texture. startPreview and
     * ensurePreviewStarted post nothing while it is false.
     */
    public boolean surfaceReady;
    /**
     * Makes ensurePreviewStarted post the preview start only once. It is cleared when the texture
     * is removed, when the camera closes and at the start of each open attempt.
     */
    public boolean previewStarted;
    public SurfaceHolder surfaceHolder;
    public SurfaceTexture surfaceTexture;
    /**
     * True from autoFocus until FocusResultHandler handles the result. closeCamera checks it to
     * call notifyLifecycleEnd for a focus run that is still in progress.
     */
    public boolean focusPending;
    /**
     * Set by markClosing and read from other threads. While it is set, a timed open that does not
     * time out does nothing, a device that has just opened is closed at once, a retry does not
     * reopen, and StartPreviewTask stops before creating a session.
     */
    public volatile boolean closing;
    /**
     * Suppresses error reports from surface, open and preview failures, and makes a failed open
     * give up without retrying. markCancelled sets it together with aborted; clearCancelled resets
     * only this flag.
     */
    public volatile boolean cancelled;
    /**
     * StartPreviewTask resets it just before creating a session. When set, it hides preview-start
     * errors.
     */
    public volatile boolean aborted;
    /**
     * The request passed to autoFocus. FocusResultHandler delivers the result to it and then
     * clears it; cancelAutoFocus clears it early so that a late result is dropped.
     */
    public FocusCallback.FocusRequest focusCallback;
    public CameraDevice cameraDevice;
    public CaptureSessionHolder captureSession;
    public ImageReaderHolder imageReaderHolder;
    public CaptureRequestBuilder requestBuilder;
    public RequestProcessor requestProcessor;
    public Camera2FocusController focusController;
    public ThreadPoolExecutor commandExecutor;
    public CropRegionMapper cropMapper;
    /**
     * A RetryOpenTask waiting on cameraHandler. Both OpenCameraTask and closeCamera remove it
     * before going on, so an old retry cannot reopen the camera after a newer open or a close.
     */
    public Runnable pendingRetry;
    /**
     * Flash, focus mode and the AF/AE region holders are given by reference to the ParameterSet in
     * startPreview. Writing holder.value changes what the next rebuilt request carries, with no
     * new builder needed.
     */
    public ValueHolder flashModeHolder = new ValueHolder(null);
    public ValueHolder focusModeHolder = new ValueHolder("continuous-picture");
    public ValueHolder afRegionsHolder = new ValueHolder(null);
    public ValueHolder aeRegionsHolder = new ValueHolder(null);
    /**
     * Starts at 0 and goes back to 0 on close. StartPreviewTask copies the camera's stored
     * exposure compensation into it when a session is configured.
     */
    public ValueHolder exposureCompHolder;
    /**
     * Starts FALSE and goes back to FALSE on close. The ParameterSet reads it together with the
     * other holders.
     */
    public ValueHolder lockHolder;
    /**
     * Counts open attempts that failed with CameraAccessException. OpenCameraTask retries while
     * the count is below 3; only closeCamera sets it back to 0.
     */
    public int openRetryCount;
    /**
     * Serialises adding and removing frame callbacks in the base class.
     */
    public final Object stateLock;
    public CameraEventHandler stateCallbacks;
    public FocusCallback focusListener;
    public FocusResultHandler focusResultHandler;
    public Context appContext;
    public CameraManager cameraManager;

    /**
     * The listeners and handlers are built before the camera list, because the list is read inside
     * a try. Any exception while listing cameras reports FAILED_TO_GET_CAMERA_INFO, and cameras
     * added before the failure stay in the list.
     */
    public CameraController2(Context context) {
        exposureCompHolder = new ValueHolder(Integer.valueOf(0));
        lockHolder = new ValueHolder(Boolean.FALSE);
        openRetryCount = 0;
        stateLock = new Object();
        stateCallbacks = new CameraEventHandler(this);
        focusListener = new FocusCallback() {
            @Override
            public final void cancelAutoFocus() {
                CameraController2 controller = CameraController2.this;
                controller.focusCallback = null;
                controller.focusController.cancel();
            }

            @Override
            public final boolean updateFocusAndMetering(boolean skipReset, boolean setAfAreas, List<MTCamera.FocusArea> afAreas,
                    boolean setAeAreas, List<MTCamera.FocusArea> aeAreas, boolean setFocusMode, String focusMode) {
                // AF regions are stored only when the characteristics report a
                // CONTROL_MAX_REGIONS_AF above 0; otherwise the previous regions stay. A null or
                // empty list stores null, which clears the regions.
                if (setAfAreas) {
                    CameraCharacteristics chars = ((CameraDeviceInfo) CameraController2.this.currentCamera).characteristics;
                    Integer afMeteringAreas;
                    if (chars != null && (afMeteringAreas = chars.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF)) != null
                            && afMeteringAreas.intValue() > 0) {
                        MeteringRectangle[] afRectArray = toRectangles(afAreas);
                        CameraController2.this.afRegionsHolder.value = afRectArray;
                    }
                }
                // Same rule for AE regions, using CONTROL_MAX_REGIONS_AE.
                if (setAeAreas) {
                    CameraCharacteristics chars = ((CameraDeviceInfo) CameraController2.this.currentCamera).characteristics;
                    Integer aeMeteringAreas;
                    if (chars != null && (aeMeteringAreas = chars.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE)) != null
                            && aeMeteringAreas.intValue() > 0) {
                        MeteringRectangle[] aeRectArray = toRectangles(aeAreas);
                        CameraController2.this.aeRegionsHolder.value = aeRectArray;
                    }
                }
                // The mode is stored as given. It is not checked against the supported focus modes
                // as ParameterUpdater.setFocusMode does.
                if (setFocusMode) {
                    CameraController2.this.focusModeHolder.value = focusMode;
                }
                // The holders change right away, but the camera sees the change only when the
                // queued "resetFocusAndMetering" command runs. With skipReset true the values wait
                // for the next command. The method returns true whatever was applied.
                if (!skipReset) {
                    CameraController2.scheduleCommand(CameraController2.this, "resetFocusAndMetering");
                }
                return true;
            }

            @Override
            public final void autoFocus(FocusCallback.FocusRequest request) {
                CameraController2 controller = CameraController2.this;
                String focusMode = (String) controller.focusModeHolder.value;
                // A null mode or "fixed" cannot focus, so the request succeeds at once. Any other
                // mode starts the focus controller's task, and its result comes back through
                // focusResultHandler.
                if (focusMode != null && !"fixed".equals(focusMode)) {
                    controller.focusPending = true;
                    controller.focusCallback = request;
                    Camera2FocusController focus = controller.focusController;
                    if (MakeupUtils2.timeEnabled) {
                        MakeupUtils2.refreshTimeIfEnabled();
                    }
                    focus.executor.execute(focus.focusTask);
                } else {
                    // Fixed focus: report success at once and just refresh the request
                    ((FocusResultCallback) request).onFocusResult(true);
                    CameraController2.scheduleCommand(CameraController2.this, "autoFocus");
                }
            }

            @Override
            public final void cancelFocusMoving() {
            }

            @Override
            public final CameraApi getEventsProxy() {
                return CameraController2.this;
            }

            // Keeps the order and weight of each area. For example, two areas give a two-element
            // array, and a null or empty list gives null rather than an empty array.
            public final MeteringRectangle[] toRectangles(List<MTCamera.FocusArea> areas) {
                MeteringRectangle[] rectArray;
                if (areas != null && !areas.isEmpty()) {
                    rectArray = new MeteringRectangle[areas.size()];
                    int idx = 0;
                    for (MTCamera.FocusArea area : areas) {
                        rectArray[idx] = new MeteringRectangle(area.rect, area.weight);
                        idx++;
                    }
                } else {
                    rectArray = null;
                }
                return rectArray;
            }
        };
        focusResultHandler = new FocusResultHandler(this);
        this.appContext = context;

        try {
            this.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            String[] cameraStrArray = this.cameraManager.getCameraIdList();
            // With no id list the constructor ends with no cameras and no error report.
            if (cameraStrArray == null) {
                return;
            }

            int cameraArrayLen = cameraStrArray.length;

            for (int idx = 0; idx < cameraArrayLen; ++idx) {
                String cameraStr = cameraStrArray[idx];
                // Every id is added to cameras, whatever way it faces; findCameraByName later
                // looks entries up by id.
                CameraDeviceInfo cameraInfo = new CameraDeviceInfo(cameraStr, this.cameraManager.getCameraCharacteristics(cameraStr));
                this.cameras.add(cameraInfo);

                // Facing is compared as a string. Entries that face neither way, such as an
                // external camera, are listed but never picked as front or back.
                if ("FRONT_FACING".equals(cameraInfo.facing)) {
                    if (MakeupUtils2.timeEnabled) {
                        MakeupUtils2.refreshTimeIfEnabled();
                    }

                    // If hasFrontCamera already reports a front camera, the earlier one is kept;
                    // the back camera is handled the same way below.
                    if (!this.hasFrontCamera()) {
                        this.frontCamera = cameraInfo;
                    }
                } else if ("BACK_FACING".equals(cameraInfo.facing)) {
                    if (MakeupUtils2.timeEnabled) {
                        MakeupUtils2.refreshTimeIfEnabled();
                    }

                    if (!this.hasBackCamera()) {
                        this.backCamera = cameraInfo;
                    }
                } else if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.refreshTimeIfEnabled();
                }
            }
        } catch (Exception exception) {
            // The camera list may be partly filled when this is reported.
            this.notifyError("FAILED_TO_GET_CAMERA_INFO");
        }
    }

    /**
     * Wraps the flash request in a face-detect override inside a ParameterSet that shares the
     * controller's holders, so later holder writes reach the camera. It must run before the focus
     * controller and request processor are built in onConfigured, because both take
     * controller.requestBuilder. The only target is the preview surface; the still-capture builder
     * adds the reader itself.
     */
    public static void startPreview(CameraController2 controller, Surface surface) {
        ParameterSet parameterSet = new ParameterSet(new FaceDetectCaptureOverride(new FlashCaptureRequest(controller.cameraDevice, controller.flashModeHolder)));
        parameterSet.focusModeHolder = controller.focusModeHolder;
        parameterSet.afRegionsHolder = controller.afRegionsHolder;
        parameterSet.aeRegionsHolder = controller.aeRegionsHolder;
        parameterSet.exposureCompHolder = controller.exposureCompHolder;
        parameterSet.lockHolder = controller.lockHolder;
        controller.requestBuilder = new PreviewRequestBuilder(controller, parameterSet);
        controller.requestBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
        controller.requestBuilder.addTarget(surface);
    }

    /**
     * If closing the device throws, the error is printed and the method goes on. The lock is
     * always opened, so a waiting timed open can proceed, and the same string goes to both the
     * message and the error listeners.
     */
    public static void resetCamera(CameraController2 controller, String error) {
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.updateTime();
        }

        try {
            CameraDevice device = controller.cameraDevice;
            if (device != null) {
                device.close();
                controller.cameraDevice = null;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        cameraLock.open();
        controller.notifyMessage(error);
        controller.notifyError(error);
    }

    /**
     * Must run before the session is created, so the surface buffers match the output size. It
     * needs currentCamera and its previewSize whenever a holder or texture is set.
     */
    public static void applySurfaceSize(CameraController2 controller) {
        SurfaceHolder holder = controller.surfaceHolder;
        if (holder != null) {
            MTCamera.Size size = ((CameraDeviceInfo) controller.currentCamera).previewSize;
            holder.setFixedSize(size.width, size.height);
        }

        SurfaceTexture texture = controller.surfaceTexture;
        if (texture != null) {
            MTCamera.Size size = ((CameraDeviceInfo) controller.currentCamera).previewSize;
            texture.setDefaultBufferSize(size.width, size.height);
        }
    }

    /**
     * Replaces any earlier reader so only one is open. The new reader is JPEG at the current
     * picture size with maxImages 1, so only one still can be held at a time.
     */
    public static void setupImageReader(CameraController2 controller) {
        ImageReaderHolder holder = controller.imageReaderHolder;
        if (holder != null) {
            holder.close();
            controller.imageReaderHolder = null;
        }

        controller.imageReaderHolder = new ImageReaderHolder(ImageReader.newInstance(controller.currentCamera.getPictureSize().width,
                controller.currentCamera.getPictureSize().height, ImageFormat.JPEG, 1), controller.cameraHandler);
    }

    /**
     * Posts nothing unless a device is open and a surface is ready. The start itself runs later on
     * the camera thread.
     */
    @Override
    public final void startPreview() {
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.refreshTimeIfEnabled();
        }

        if (this.cameraDevice == null) {
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.updateTimeNow();
            }
        } else if (this.surfaceReady) {
            this.runOnCameraThread(new StartPreviewTask(this));
        } else if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.updateTimeNow();
        }
    }

    /**
     * Clearing the queue first stops any queued command from re-sending parameters after the
     * session stops. The finally block always clears previewRunning and sends
     * notifyPreviewStopped, even when stopping throws.
     */
    @Override
    public final void stopPreview() {
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.refreshTimeIfEnabled();
        }

        if (!this.previewRunning) {
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.updateTimeNow();
            }
        } else {
            this.runOnCameraThread(new Runnable() {
                @Override
                public final void run() {
                    CameraController2 controller = CameraController2.this;
                    try {
                        controller.commandExecutor.getQueue().clear();
                        controller.focusController.cancel();
                        if (MakeupUtils2.timeEnabled) {
                            MakeupUtils2.refreshTimeIfEnabled();
                        }
                        controller.notifyStateChanged();
                        controller.captureSession.stop();
                    } catch (Exception exception) {
                        if (MakeupUtils2.timeEnabled) {
                            exception.getMessage();
                            MakeupUtils2.updateTimeNow();
                        }
                    } finally {
                        controller.previewRunning = false;
                        controller.notifyPreviewStopped();
                    }
                }
            });
        }
    }

    /**
     * Only recorded on the current camera; currentCamera must not be null.
     */
    @Override
    public final void setDisplayRotation(int orientation) {
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.refreshTimeIfEnabled();
        }

        ((CameraDeviceInfo) this.currentCamera).displayOrientation = orientation;
    }

    /**
     * Recorded on the current camera; takePicture sets it just before capture so the still uses
     * it.
     */
    public final void setJpegOrientation(int orientation) {
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.refreshTimeIfEnabled();
        }

        ((CameraDeviceInfo) this.currentCamera).jpegOrientation = orientation;
    }

    /**
     * Called from setSurfaceTexture, from onOpened and when applySettings changes the preview
     * size. The previewStarted flag means a surface is started at most once until the flag is
     * cleared.
     */
    public final void ensurePreviewStarted() {
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.refreshTimeIfEnabled();
        }

        if (this.surfaceReady && !this.previewStarted) {
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.refreshTimeIfEnabled();
            }

            this.startPreview();
            this.previewStarted = true;
        }
    }

    /**
     * Posts the open without touching cameraLock, so it neither waits for nor claims the lock.
     */
    public final void openCamera(String cameraId) {
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.refreshTimeIfEnabled();
        }

        this.runOnCameraThread(new OpenCameraTask(this, cameraId));
    }

    /**
     * Blocks the camera thread for up to timeoutMs while it waits for cameraLock, so later posted
     * work waits too. For example, with timeoutMs 3000 and the lock still held by an earlier open,
     * OPEN_CAMERA_TIMEOUT is reported after 3 s through resetCamera. A timeout is reported even
     * while closing.
     */
    @Override
    public final void openCamera(final String cameraId, final long timeoutMs) {
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.refreshTimeIfEnabled();
        }

        this.runOnCameraThread(new Runnable() {
            @Override
            public final void run() {
                long startTime = System.currentTimeMillis();
                ConditionVariable lock = CameraController2.cameraLock;
                boolean timedOut = !lock.block(timeoutMs);
                // If the wait succeeded but closing is set, nothing is opened and the lock is left
                // open.
                if (!CameraController2.this.closing || timedOut) {
                    if (timedOut) {
                        if (MakeupUtils2.timeEnabled) {
                            MakeupUtils2.updateTimeNow();
                        }
                        CameraController2.resetCamera(CameraController2.this, "OPEN_CAMERA_TIMEOUT");
                    } else {
                        // Claims the lock, so a second timed open waits until this device closes
                        // or fails, or the attempt hits an access failure and is scheduled to
                        // retry.
                        lock.close();
                        if (System.currentTimeMillis() - startTime > 0L && MakeupUtils2.timeEnabled) {
                            MakeupUtils2.updateTime();
                        }
                        CameraController2.this.openCamera(cameraId);
                    }
                }
            }
        });
    }

    /**
     * Same stateLock as removeFrameCallback, so adding and removing never overlap.
     */
    @Override
    public final void addFrameCallback(CameraApi.FrameCallback listener) {
        synchronized (this.stateLock) {
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.refreshTimeIfEnabled();
            }
            super.addFrameCallback(listener);
        }
    }

    @Override
    public final boolean removeFrameCallback(CameraApi.FrameCallback listener) {
        synchronized (this.stateLock) {
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.refreshTimeIfEnabled();
            }
            return super.removeFrameCallback(listener);
        }
    }

    /**
     * Ignored until the preview is running. Otherwise ScheduleCommandParams runs on the camera
     * thread with the flags and append choice given.
     */
    public final void applyCaptureParams(int flags, boolean append) {
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.refreshTimeIfEnabled();
        }

        if (!this.previewRunning) {
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.updateTimeNow();
            }
        } else {
            this.runOnCameraThread(new ScheduleCommandParams(this, flags, append));
        }
    }

    /**
     * With no open device the texture is ignored, so the camera must be opened before a texture is
     * supplied. Passing the same texture again does nothing. Passing null clears the three surface
     * flags so the next texture starts a new preview.
     */
    @Override
    public final void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.refreshTimeIfEnabled();
        }

        if (this.cameraDevice == null) {
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.updateTimeNow();
            }
        } else if (surfaceTexture != null && surfaceTexture != this.surfaceTexture) {
            try {
                if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.refreshTimeIfEnabled();
                }

                this.surfaceTexture = surfaceTexture;
                this.surfaceReady = true;
                this.ensurePreviewStarted();
            } catch (Exception exception) {
                if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.updateTimeNow();
                }

                // If ensurePreviewStarted throws, SET_SURFACE_ERROR is reported unless cancelled
                // is set.
                if (!this.cancelled) {
                    this.notifyError("SET_SURFACE_ERROR");
                }
            }
        } else if (surfaceTexture == null) {
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.refreshTimeIfEnabled();
            }

            this.surfaceTexture = null;
            this.surfaceReady = false;
            this.previewStarted = false;
        }
    }

    /**
     * Needs exactly two entries, {min, max}. For example, {15, 30} sets the AE target range to
     * [15, 30]; null, any other length or a null builder leaves the request unchanged.
     */
    public static void applyFpsRange(CameraController2 controller, int[] fpsRange, CaptureRequestBuilder requestBuilder) {
        if (fpsRange != null && fpsRange.length == 2 && requestBuilder != null) {
            requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, Range.create(fpsRange[0], fpsRange[1]));
        }
    }

    /**
     * Commands run one at a time in the order they were queued. This needs an open camera:
     * commandExecutor is created in onOpened and set to null in closeCamera.
     */
    public static void scheduleCommand(CameraController2 controller, String command) {
        controller.commandExecutor.execute(new ScheduleCommand(controller, command));
    }

    public final void onAutoFocusCanceled() {
        this.notifyLifecycleEnd();
    }

    /**
     * When no device is open, no close or error callback will open the lock, so it is opened here
     * to release a waiting timed open.
     */
    public final void markClosing() {
        this.closing = true;
        if (this.cameraDevice == null) {
            CameraController2.cameraLock.open();
        }
    }

    public final void clearCancelled() {
        this.cancelled = false;
    }

    public final void markCancelled() {
        this.cancelled = true;
        this.aborted = true;
    }

    @Override
    public final void start() {
    }

    @Override
    public final void stop() {
    }

    public final FocusCallback getFocusListener() {
        return this.focusListener;
    }

    public final int getCameraApiVersion() {
        return 2;
    }

    /**
     * notifyLifecycleEnd is called on the calling thread before the rest of the teardown is posted
     * to the camera thread. The posted task cancels any retry, aborts then closes the session,
     * closes the device, and in finally clears per-camera state. The lock is opened last, so the
     * next timed open starts only after the state is reset.
     */
    @Override
    public final void closeCamera() {
        if (this.focusPending) {
            this.notifyLifecycleEnd();
        }

        this.runOnCameraThread(new Runnable() {
            @Override
            public final void run() {
                if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.refreshTimeIfEnabled();
                }
                CameraController2 controller = CameraController2.this;
                controller.openRetryCount = 0;
                try {
                    Runnable retry = controller.pendingRetry;
                    if (retry != null) {
                        Handler handler = controller.cameraHandler;
                        if (handler != null) {
                            handler.removeCallbacks(retry);
                        }
                        controller.pendingRetry = null;
                    }
                    CaptureSessionHolder sessionHolder = controller.captureSession;
                    if (sessionHolder != null) {
                        // If abortCaptures throws, the error is printed and the session is still
                        // closed in the next block.
                        synchronized (sessionHolder.lock) {
                            CameraCaptureSession session = sessionHolder.session;
                            if (session != null) {
                                try {
                                    session.abortCaptures();
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            }
                        }
                        CaptureSessionHolder currentHolder = controller.captureSession;
                        // The session reference is set to null under the holder's lock. Other code
                        // that takes the same lock then sees no session.
                        synchronized (currentHolder.lock) {
                            CameraCaptureSession session = currentHolder.session;
                            if (session != null) {
                                session.close();
                            }
                            currentHolder.session = null;
                        }
                    }
                } catch (Exception ignored) {
                }
                try {
                    CameraDevice device = controller.cameraDevice;
                    if (device != null) {
                        device.close();
                    }
                } catch (Exception ignored) {
                } finally {
                    if (MakeupUtils2.timeEnabled) {
                        MakeupUtils2.refreshTimeIfEnabled();
                    }
                    ThreadPoolExecutor executor = controller.commandExecutor;
                    if (executor != null) {
                        executor.shutdown();
                    }
                    controller.commandExecutor = null;
                    controller.cameraDevice = null;
                    controller.requestBuilder = null;
                    // Per-camera state is reset before the reference is dropped.
                    CameraDeviceInfo cameraInfo = (CameraDeviceInfo) controller.currentCamera;
                    if (cameraInfo != null) {
                        cameraInfo.resetState();
                    }
                    controller.currentCamera = null;
                    controller.surfaceReady = false;
                    controller.previewStarted = false;
                    controller.focusPending = false;
                    controller.surfaceHolder = null;
                    controller.surfaceTexture = null;
                    // The region, exposure and lock holders are reset, but the flash and focus
                    // mode holders are kept. onConfigured reloads both from the camera info on the
                    // next start.
                    controller.aeRegionsHolder.value = null;
                    controller.afRegionsHolder.value = null;
                    controller.exposureCompHolder.value = 0;
                    controller.lockHolder.value = Boolean.FALSE;
                    if (controller.imageReaderHolder != null) {
                        controller.imageReaderHolder.close();
                        controller.imageReaderHolder = null;
                    }
                    controller.notifyClosed();
                    // Opened last; see the note on closeCamera.
                    CameraController2.cameraLock.open();
                }
            }
        });
    }

    @Override
    public final CameraApi.ParameterBuilder getSettings() {
        // Each call returns a fresh builder, so values set on one builder are not seen by another.
        // Nothing reaches the camera until applySettings.
        return new ParameterUpdater();
    }

    public final void clearClosing() {
        this.closing = false;
    }

    @Override
    public final void focusOnArea(int left, int top, Rect area, int width, int height, boolean focus, boolean metering) {
    }

    public final void onFocusState(int state) {
    }

    @Override
    public final boolean isCameraOpened() {
        return this.cameraDevice != null;
    }

    public final void onCaptureStarted() {
        this.notifyCaptureStart();
    }

    public final void onCaptureCompleted() {
        this.notifyCaptureDone();
    }

    public final void onCaptureFailed() {
        this.notifyCaptureDone();
    }

    @Override
    public final CameraApi.Parameters getParameters() {
        return new ParameterUpdater();
    }

    @Override
    public final void setExposure(int value) {
        // An out-of-range or unsupported value is not recorded, so applySettings then changes
        // nothing.
        getSettings().setExposureCompensation(value).applySettings();
    }

    /** The zoom is kept on the open camera as a factor of at least 1. */
    @Override
    public final void setZoom(int zoom) {
        // Clamped to the range from 1 to max(1, maxZoom). For example, with maxZoom 4, a zoom of
        // 10 gives 4 and a zoom of 0 gives 1. With maxZoom 0.5 every value gives 1. Only the
        // camera info is updated here.
        CameraDeviceInfo cameraInfo = (CameraDeviceInfo) this.currentCamera;
        if (cameraInfo != null) {
            cameraInfo.zoom = Math.max(1, Math.min(zoom, Math.max(1f, cameraInfo.maxZoom)));
        }
    }

    @Override
    public final int getDisplayOrientation() {
        // With no open camera it returns 0.
        return this.currentCamera == null ? 0 : ((CameraDeviceInfo) this.currentCamera).displayOrientation;
    }

    /** Camera2 frames reach the renderer through the preview texture; there is no buffer callback. */
    @Override
    public final void tryOpenPreviewCallbackWithBuffer() {
    }

    @Override
    public final void tryClosePreviewCallbackWithBuffer() {
    }

    /** The still is taken through the request processor with the given JPEG orientation. */
    @Override
    public final void takePicture(int rotation, boolean withSound) {
        // Returns quietly before the camera is opened or the request processor exists. The
        // rotation is stored first so the capture sees it.
        if (this.currentCamera == null || this.requestProcessor == null) {
            return;
        }
        setJpegOrientation(rotation);
        this.requestProcessor.capture();
    }

    /**
     * Posted 500 ms after an access failure. It checks closing when it runs, so a close that
     * starts during the wait stops the reopen.
     */
    public final class RetryOpenTask implements Runnable {
        public String cameraId;

        @Override
        public final void run() {
            MakeupUtils2.refreshTimeIfEnabled();
            if (!CameraController2.this.closing) {
                CameraController2.this.openCamera(this.cameraId);
            }
        }

        public RetryOpenTask(String str) {
            this.cameraId = str;
        }
    }

    /**
     * Setters do nothing while no device is open. Otherwise each one records a value only when it
     * is supported and differs from the current camera state, so applySettings notifies only real
     * changes. Every setter returns this for chaining.
     */
    public final class ParameterUpdater implements CameraApi.ParameterBuilder, CameraApi.Parameters {
        public boolean flashModeChanged;
        public String flashMode = null;
        public String focusMode = null;
        public MTCamera.PreviewSize previewSize = null;
        public MTCamera.PictureSize pictureSize = null;
        public int[] fpsRange = null;
        public Integer exposureComp = null;

        /** Camera2 offers no scene modes here, so none is recorded. */
        @Override
        public final CameraApi.ParameterBuilder setSceneMode(String sceneMode) {
            return this;
        }

        /**
         * Drops a recorded range from this builder only; it does not touch a range already
         * applied.
         */
        @Override
        public final CameraApi.ParameterBuilder clearFpsRange() {
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.refreshTimeIfEnabled();
            }

            if (CameraController2.this.cameraDevice == null) {
                if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.updateTimeNow();
                }
            } else {
                this.fpsRange = null;
            }

            return this;
        }

        @Override
        public final CameraApi.ParameterBuilder clearZslMode() {
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.refreshTimeIfEnabled();
            }

            if (CameraController2.this.cameraDevice == null) {
                if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.updateTimeNow();
                }
            } else {
                "xface".equalsIgnoreCase(Build.MANUFACTURER);
            }

            return this;
        }

        @Override
        public final CameraApi.ParameterBuilder setExposureCompensation(int compensationValue) {
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.refreshTimeIfEnabled();
            }

            if (CameraController2.this.cameraDevice == null) {
                if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.updateTimeNow();
                }
            } else {
                CameraDeviceInfo cameraInfo = (CameraDeviceInfo) CameraController2.this.currentCamera;
                // For example, with a range of -12 to 12, a value of 5 is recorded and 20 is
                // dropped. Nothing is recorded when the camera does not support AE compensation.
                if (cameraInfo.aeCompensationSupported && compensationValue <= cameraInfo.maxExposureCompensation
                        && compensationValue >= cameraInfo.minExposureCompensation) {
                    this.exposureComp = compensationValue;
                }
            }

            return this;
        }

        @Override
        public final CameraApi.ParameterBuilder setPictureSize(MTCamera.PictureSize size) {
            if (MakeupUtils2.timeEnabled) {
                Objects.toString(size);
                MakeupUtils2.refreshTimeIfEnabled();
            }

            if (CameraController2.this.cameraDevice == null) {
                if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.updateTimeNow();
                }
            } else if (size != null) {
                MTCamera.Size currentSize = ((CameraDeviceInfo) CameraController2.this.currentCamera).pictureSize;
                // A null size or one equal to the current picture size is not recorded.
                if (currentSize == null || !currentSize.equals(size)) {
                    this.pictureSize = size;
                }
            } else if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.updateTimeNow();
            }

            return this;
        }

        @Override
        public final CameraApi.ParameterBuilder clearZsdMode() {
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.refreshTimeIfEnabled();
            }

            if (CameraController2.this.cameraDevice == null) {
                if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.updateTimeNow();
                }
            } else if ("xface".equalsIgnoreCase(Build.MANUFACTURER)) {
                "BACK_FACING".equals(((CameraDeviceInfo) CameraController2.this.currentCamera).facing);
            }

            return this;
        }

        @Override
        public final CameraApi.ParameterBuilder setPreviewSize(MTCamera.PreviewSize size) {
            if (MakeupUtils2.timeEnabled) {
                size.toString();
                MakeupUtils2.refreshTimeIfEnabled();
            }

            if (CameraController2.this.cameraDevice == null) {
                if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.updateTimeNow();
                }
            } else {
                MTCamera.Size currentSize = ((CameraDeviceInfo) CameraController2.this.currentCamera).previewSize;
                // A size equal to the current preview size is not recorded, so no restart or
                // notification follows.
                if (currentSize == null || !currentSize.equals(size)) {
                    this.previewSize = size;
                }
            }

            return this;
        }

        @Override
        public final CameraApi.ParameterBuilder setFocusMode(String mode) {
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.refreshTimeIfEnabled();
            }

            if (CameraController2.this.cameraDevice == null) {
                if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.updateTimeNow();
                }
            } else if (!StringUtils.contains(mode, ((CameraDeviceInfo) CameraController2.this.currentCamera).focusModes)) {
                if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.updateTime();
                }
            } else {
                String currentMode = ((CameraDeviceInfo) CameraController2.this.currentCamera).focusMode;
                if (currentMode == null || !currentMode.equals(mode)) {
                    this.focusMode = mode;
                }
            }

            return this;
        }

        @Override
        public final CameraApi.ParameterBuilder setFlashModeImmediate(String mode) {
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.refreshTimeIfEnabled();
            }

            if (CameraController2.this.cameraDevice == null) {
                if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.updateTimeNow();
                }
            } else if (!StringUtils.contains(mode, ((CameraDeviceInfo) CameraController2.this.currentCamera).flashModes)) {
                if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.updateTime();
                }
            } else {
                String currentMode = ((CameraDeviceInfo) CameraController2.this.currentCamera).flashMode;
                // flashModeChanged is set only here, so applySettings notifies a flash change only
                // for a new mode.
                if (currentMode == null || !currentMode.equals(mode)) {
                    this.flashMode = mode;
                    this.flashModeChanged = true;
                }
            }

            return this;
        }

        @Override
        public final boolean applySettings() {
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.refreshTimeIfEnabled();
            }
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.refreshTimeIfEnabled();
            }

            CameraController2 controller = CameraController2.this;
            if (controller.cameraDevice == null) {
                if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.updateTime();
                }
            } else if (controller.captureSession == null) {
                if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.updateTime();
                }
            } else {
                CaptureRequestBuilder localRequestBuilder = controller.requestBuilder;
                if (localRequestBuilder != null) {
                    if (this.flashMode != null) {
                        controller.flashModeHolder.value = this.flashMode;
                    }

                    if (this.focusMode != null) {
                        controller.focusModeHolder.value = this.focusMode;
                    }

                    // The fps range goes straight into the builder, not into a holder.
                    if (this.fpsRange != null) {
                        CameraController2.applyFpsRange(controller, this.fpsRange, localRequestBuilder);
                    }

                    if (this.exposureComp != null) {
                        controller.exposureCompHolder.value = this.exposureComp;
                    }

                    CameraController2.scheduleCommand(controller, "updateParameters");
                } else if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.updateTime();
                }
            }

            // The second stage runs even when the first one was skipped.
            CameraDeviceInfo localCameraDeviceInfo = (CameraDeviceInfo) controller.currentCamera;
            if (localCameraDeviceInfo == null && MakeupUtils2.timeEnabled) {
                MakeupUtils2.updateTime();
            }

            if (localCameraDeviceInfo != null) {
                if (this.flashMode != null) {
                    localCameraDeviceInfo.flashMode = this.flashMode;
                    if (this.flashModeChanged) {
                        controller.notifyFlashModeChanged(this.flashMode);
                    }
                    if (MakeupUtils2.timeEnabled) {
                        MakeupUtils2.refreshTimeIfEnabled();
                    }
                }

                if (this.focusMode != null) {
                    localCameraDeviceInfo.focusMode = this.focusMode;
                    controller.notifyFocusModeChanged(this.focusMode);
                    if (MakeupUtils2.timeEnabled) {
                        MakeupUtils2.refreshTimeIfEnabled();
                    }
                }

                // Changing the preview size starts a preview only if none has been started for
                // this surface; otherwise only the new size is recorded and notified.
                if (this.previewSize != null) {
                    localCameraDeviceInfo.previewSize = this.previewSize;
                    controller.ensurePreviewStarted();
                    controller.notifyPreviewSizeChanged(this.previewSize);
                    if (MakeupUtils2.timeEnabled) {
                        Objects.toString(this.previewSize);
                        MakeupUtils2.refreshTimeIfEnabled();
                    }
                }

                if (this.pictureSize != null) {
                    localCameraDeviceInfo.pictureSize = this.pictureSize;
                    controller.notifyPictureSizeChanged(this.pictureSize);
                    if (MakeupUtils2.timeEnabled) {
                        Objects.toString(this.pictureSize);
                        MakeupUtils2.refreshTimeIfEnabled();
                    }
                }

                // The fps range is not written to the camera info.
                if (this.fpsRange != null) {
                    if (this.fpsRange.length > 1) {
                        if (MakeupUtils2.timeEnabled) {
                            int minFps = this.fpsRange[0];
                            int maxFps = this.fpsRange[1];
                            MakeupUtils2.refreshTimeIfEnabled();
                        }
                    } else if (MakeupUtils2.timeEnabled) {
                        MakeupUtils2.refreshTimeIfEnabled();
                    }
                }

                if (this.exposureComp != null) {
                    localCameraDeviceInfo.exposureComp = this.exposureComp;
                    if (MakeupUtils2.timeEnabled) {
                        MakeupUtils2.refreshTimeIfEnabled();
                    }
                }
            } else {
                if (this.flashMode != null && MakeupUtils2.timeEnabled) {
                    MakeupUtils2.updateTimeNow();
                }
                if (this.focusMode != null && MakeupUtils2.timeEnabled) {
                    MakeupUtils2.updateTimeNow();
                }
                if (this.previewSize != null && MakeupUtils2.timeEnabled) {
                    Objects.toString(this.previewSize);
                    MakeupUtils2.updateTimeNow();
                }
                if (this.pictureSize != null && MakeupUtils2.timeEnabled) {
                    Objects.toString(this.pictureSize);
                    MakeupUtils2.updateTimeNow();
                }
                if (this.exposureComp != null && MakeupUtils2.timeEnabled) {
                    MakeupUtils2.updateTimeNow();
                }
            }
            return true;
        }

        @Override
        public final CameraApi.ParameterBuilder enableOis() {
            return this;
        }

        @Override
        public final CameraApi.ParameterBuilder resetBeautyLevel() {
            return this;
        }
    }
}
