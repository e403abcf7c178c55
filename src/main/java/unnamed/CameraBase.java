/*
 * Base for a camera implementation that owns a dedicated handler thread and several listener
 * lists. Subclasses report camera, preview, focus and picture events through the notify methods,
 * and each of those walks one list in registration order and calls the matching callback on the
 * caller's thread. The add methods fill the lists, skipping null and already-present entries. Only
 * the frame-callback list is guarded by listenerLock and sets the dirty flag. releaseCamera closes
 * an open camera and then stops the thread from inside itself, after which runOnCameraThread drops
 * any further work.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.landafen.library.camera.MTCamera;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public abstract class CameraBase implements CameraApi {
    /**
     * Bound to cameraThread's looper in the constructor and set to null by releaseCamera, after
     * which runOnCameraThread discards runnables.
     */
    public Handler cameraHandler;
    public HandlerThread cameraThread;
    /**
     * Compared by reference, not by equals, with backCamera and frontCamera to tell which side is
     * open.
     */
    public MTCamera.CameraInfo currentCamera;
    public MTCamera.CameraInfo backCamera = null;
    public MTCamera.CameraInfo frontCamera = null;
    /**
     * Each list is a raw ArrayList, and the casts in the notify methods rely on the matching add
     * method having accepted only that listener type.
     */
    public ArrayList errorListeners = new ArrayList();
    public ArrayList cameraListeners = new ArrayList();
    public ArrayList previewListeners = new ArrayList();
    /**
     * Holds the FrameCallback entries and is changed only under listenerLock, in addFrameCallback
     * and removeFrameCallback.
     */
    public ArrayList stateListeners = new ArrayList();
    public ArrayList sizeListeners = new ArrayList();
    /**
     * Holds FocusListener entries from addFocusListener, read by the four notifyLifecycle methods.
     */
    public ArrayList lifecycleListeners = new ArrayList();
    public ArrayList dataListeners = new ArrayList();
    public ArrayList cameras = new ArrayList();
    /**
     * Set to true whenever the frame-callback list gains or loses an entry; volatile so the write
     * is seen by other threads without taking listenerLock.
     */
    public volatile boolean dirty = false;
    public final Object listenerLock = new Object();

    /**
     * Runs the task inline when already on the camera thread, so it is not queued behind itself;
     * otherwise posts it. When cameraHandler is null, as after releaseCamera, the task is dropped
     * and never runs.
     */
    public final void runOnCameraThread(Runnable runnable) {
        Handler handler = this.cameraHandler;
        if (handler != null) {
            if (Thread.currentThread() == this.cameraThread) {
                runnable.run();
            } else {
                handler.post(runnable);
            }
        }
    }

    /**
     * Skips null and any listener already present by equals, so each registered listener gets one
     * call per event; unlike addFrameCallback, no lock is taken.
     */
    @Override // unnamed.CameraApi
    public final void addEventListener(CameraApi.CameraEvents previewListener) {
        if (previewListener == null || this.cameraListeners.contains(previewListener)) {
            return;
        }
        this.cameraListeners.add(previewListener);
    }

    /**
     * Same null and duplicate checks, on the list that notifyFrameCaptured hands each picture to.
     */
    @Override // unnamed.CameraApi
    public final void addPictureCallback(CameraApi.PictureCallback shutterListener) {
        if (shutterListener == null || this.dataListeners.contains(shutterListener)) {
            return;
        }
        this.dataListeners.add(shutterListener);
    }

    @Override // unnamed.CameraApi
    public final void addErrorListener(CameraApi.ErrorListener errorListener) {
        if (errorListener == null || this.errorListeners.contains(errorListener)) {
            return;
        }
        this.errorListeners.add(errorListener);
    }

    /**
     * Feeds lifecycleListeners, which the four notifyLifecycle methods walk.
     */
    @Override // unnamed.CameraApi
    public final void addFocusListener(CameraApi.FocusListener cameraEvents) {
        if (cameraEvents == null || this.lifecycleListeners.contains(cameraEvents)) {
            return;
        }
        this.lifecycleListeners.add(cameraEvents);
    }

    /**
     * Feeds previewListeners, the list behind the preview, capture, size and mode notifications.
     */
    @Override // unnamed.CameraApi
    public final void addPreviewListener(CameraApi.PreviewListener previewStateListener) {
        if (previewStateListener == null || this.previewListeners.contains(previewStateListener)) {
            return;
        }
        this.previewListeners.add(previewStateListener);
    }

    /**
     * Under listenerLock, adds a new non-null callback and sets dirty; a null or already-present
     * callback leaves both the list and the flag unchanged.
     */
    @Override // unnamed.CameraApi
    public void addFrameCallback(CameraApi.FrameCallback cameraListener) {
        synchronized (this.listenerLock) {
            try {
                ArrayList listeners = this.stateListeners;
                if (cameraListener != null) {
                    if (!listeners.contains(cameraListener)) {
                        this.stateListeners.add(cameraListener);
                        this.dirty = true;
                    }
                }
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    /**
     * Linear scan comparing each entry's getCameraId() with name. Returns null when nothing matches or the
     * list is empty.
     */
    public final MTCamera.CameraInfo findCameraByName(String name) {
        Iterator it = this.cameras.iterator();
        while (it.hasNext()) {
            MTCamera.CameraInfo camera = (MTCamera.CameraInfo) it.next();
            if (camera.getCameraId().equals(name)) {
                return camera;
            }
        }
        return null;
    }

    /**
     * Returns null while no back camera is assigned, otherwise that camera's id.
     */
    @Override // unnamed.CameraApi
    public final String getBackCameraId() {
        MTCamera.CameraInfo camera = this.backCamera;
        if (camera == null) {
            return null;
        }
        return camera.getCameraId();
    }

    @Override // unnamed.CameraApi
    public final String getFrontCameraId() {
        MTCamera.CameraInfo camera = this.frontCamera;
        if (camera == null) {
            return null;
        }
        return camera.getCameraId();
    }

    @Override // unnamed.CameraApi
    public final Handler getCameraHandler() {
        return this.cameraHandler;
    }

    @Override // unnamed.CameraApi
    public final boolean hasBackCamera() {
        return this.backCamera != null;
    }

    @Override // unnamed.CameraApi
    public final boolean hasFrontCamera() {
        return this.frontCamera != null;
    }

    /**
     * True only when currentCamera is the very same object as backCamera; isFrontCameraOpened does
     * the same against frontCamera.
     */
    @Override // unnamed.CameraApi
    public final boolean isBackCameraOpened() {
        return this.currentCamera == this.backCamera;
    }

    @Override // unnamed.CameraApi
    public final boolean isFrontCameraOpened() {
        return this.currentCamera == this.frontCamera;
    }

    @Override // unnamed.CameraApi
    public abstract boolean isCameraOpened();

    /**
     * Each notify method walks its list by index, re-reading size() on every pass, and calls
     * listeners one after another on the caller's thread. An entry added during dispatch is
     * reached in the same pass, and a listener that throws stops the rest.
     */
    public final void notifyCameraSwitched(MTCamera.CameraInfo camera) {
        for (int i = 0; i < this.cameraListeners.size(); i++) {
            ((CameraApi.CameraEvents) this.cameraListeners.get(i)).onCameraOpened(this, camera);
        }
    }

    /**
     * Pairs with notifyCaptureStart; both go to previewListeners, while the picture itself arrives
     * through notifyFrameCaptured.
     */
    public final void notifyCaptureDone() {
        for (int i = 0; i < this.previewListeners.size(); i++) {
            ((CameraApi.PreviewListener) this.previewListeners.get(i)).onCaptureFinished();
        }
    }

    /**
     * Passes this instance as the source to onCameraClosed of every camera-event listener.
     */
    public final void notifyClosed() {
        for (int i = 0; i < this.cameraListeners.size(); i++) {
            ((CameraApi.CameraEvents) this.cameraListeners.get(i)).onCameraClosed(this);
        }
    }

    public final void notifyClosedAll() {
        for (int i = 0; i < this.cameraListeners.size(); i++) {
            ((CameraApi.CameraEvents) this.cameraListeners.get(i)).onCameraClosed(this);
        }
    }

    public final void notifyError(String error) {
        for (int i = 0; i < this.errorListeners.size(); i++) {
            ((CameraApi.ErrorListener) this.errorListeners.get(i)).onError(error);
        }
    }

    public final void notifyFrameCaptured(MTCamera.PictureInfo frame) {
        for (int i = 0; i < this.dataListeners.size(); i++) {
            ((CameraApi.PictureCallback) this.dataListeners.get(i)).onPictureTaken(frame);
        }
    }

    /**
     * The four lifecycle methods reach FocusListener entries: End calls onFocusCanceled, Ready
     * calls onFocusFailed, Start calls onFocusStart and Stop calls onFocusSuccess.
     */
    public final void notifyLifecycleEnd() {
        for (int i = 0; i < this.lifecycleListeners.size(); i++) {
            ((CameraApi.FocusListener) this.lifecycleListeners.get(i)).onFocusCanceled();
        }
    }

    public final void notifyLifecycleReady() {
        for (int i = 0; i < this.lifecycleListeners.size(); i++) {
            ((CameraApi.FocusListener) this.lifecycleListeners.get(i)).onFocusFailed();
        }
    }

    public final void notifyLifecycleStart() {
        for (int i = 0; i < this.lifecycleListeners.size(); i++) {
            ((CameraApi.FocusListener) this.lifecycleListeners.get(i)).onFocusStart();
        }
    }

    public final void notifyLifecycleStop() {
        for (int i = 0; i < this.lifecycleListeners.size(); i++) {
            ((CameraApi.FocusListener) this.lifecycleListeners.get(i)).onFocusSuccess();
        }
    }

    /**
     * Routes the message to onCameraError of the camera-event listeners, not to errorListeners,
     * which only notifyError reaches.
     */
    public final void notifyMessage(String message) {
        for (int i = 0; i < this.cameraListeners.size(); i++) {
            ((CameraApi.CameraEvents) this.cameraListeners.get(i)).onCameraError(this, message);
        }
    }

    public final void notifyOpened() {
        for (int i = 0; i < this.previewListeners.size(); i++) {
            ((CameraApi.PreviewListener) this.previewListeners.get(i)).onPreviewStarting(this);
        }
    }

    public final void notifyPreviewReady() {
        for (int i = 0; i < this.previewListeners.size(); i++) {
            ((CameraApi.PreviewListener) this.previewListeners.get(i)).onPreviewPrepared();
        }
    }

    public final void notifyPreviewStopped() {
        for (int i = 0; i < this.previewListeners.size(); i++) {
            ((CameraApi.PreviewListener) this.previewListeners.get(i)).onPreviewStopped(this);
        }
    }

    public final void notifyCaptureStart() {
        for (int i = 0; i < this.previewListeners.size(); i++) {
            ((CameraApi.PreviewListener) this.previewListeners.get(i)).onCaptureStarted();
        }
    }

    public final void notifyFlashModeChanged(String flashMode) {
        for (int i = 0; i < this.previewListeners.size(); i++) {
            ((CameraApi.PreviewListener) this.previewListeners.get(i)).onFlashModeChanged(flashMode);
        }
    }

    public final void notifyFocusModeChanged(String focusMode) {
        for (int i = 0; i < this.previewListeners.size(); i++) {
            ((CameraApi.PreviewListener) this.previewListeners.get(i)).onFocusModeChanged(focusMode);
        }
    }

    /**
     * The size and mode notifications pass the new value to each listener unchanged.
     */
    public final void notifyPreviewSizeChanged(MTCamera.PreviewSize previewSize) {
        for (int i = 0; i < this.previewListeners.size(); i++) {
            ((CameraApi.PreviewListener) this.previewListeners.get(i)).onPreviewSizeChanged(previewSize);
        }
    }

    public final void notifyPictureSizeChanged(MTCamera.PictureSize pictureSize) {
        for (int i = 0; i < this.previewListeners.size(); i++) {
            ((CameraApi.PreviewListener) this.previewListeners.get(i)).onPictureSizeChanged(pictureSize);
        }
    }

    public final void notifyPreviewPaused() {
        for (int i = 0; i < this.previewListeners.size(); i++) {
            ((CameraApi.PreviewListener) this.previewListeners.get(i)).onPreviewPaused();
        }
    }

    public final void notifyPreviewResumed() {
        for (int i = 0; i < this.previewListeners.size(); i++) {
            ((CameraApi.PreviewListener) this.previewListeners.get(i)).onPreviewResumed();
        }
    }

    public final void notifyPreviewStarted() {
        for (int i = 0; i < this.previewListeners.size(); i++) {
            ((CameraApi.PreviewListener) this.previewListeners.get(i)).onPreviewStarted(this);
        }
    }

    public final void notifyStateChanged() {
        for (int i = 0; i < this.previewListeners.size(); i++) {
            ((CameraApi.PreviewListener) this.previewListeners.get(i)).onPreviewStopping();
        }
    }

    /**
     * Closes the camera first if one is open, then queues the thread teardown on the camera thread
     * itself. Once the handler is nulled, a later releaseCamera's teardown is dropped by
     * runOnCameraThread.
     */
    @Override // unnamed.CameraApi
    public final void releaseCamera() {
        if (isCameraOpened()) {
            closeCamera();
        }
        runOnCameraThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                // The timing refresh runs only while MakeupUtils2.timeEnabled is set.
                if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.refreshTimeIfEnabled();
                }
                CameraBase camera = CameraBase.this;
                Objects.requireNonNull(camera);
                if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.refreshTimeIfEnabled();
                }
                // Covers two teardowns queued before the first one ran: the second finds the
                // thread already null and returns.
                if (camera.cameraThread == null) {
                    return;
                }
                // quitSafely lets messages that are already due finish, then stops the looper;
                // delayed messages are discarded.
                camera.cameraThread.quitSafely();
                camera.cameraThread = null;
                camera.cameraHandler = null;
            }
        });
    }

    /**
     * Returns true only if the callback was present and got removed; dirty is set under
     * listenerLock before the removal, and a null or unknown callback changes nothing.
     */
    @Override // unnamed.CameraApi
    public boolean removeFrameCallback(CameraApi.FrameCallback cameraListener) {
        boolean removed = false;
        synchronized (this.listenerLock) {
            ArrayList listeners = this.stateListeners;
            if (cameraListener != null) {
                if (listeners.contains(cameraListener)) {
                    this.dirty = true;
                    removed = this.stateListeners.remove(cameraListener);
                }
            }
        }
        return removed;
    }

    /**
     * Starts the camera thread during construction, so each instance has a running looper and a
     * handler posting to it until releaseCamera quits it.
     */
    public CameraBase() {
        new Handler(Looper.getMainLooper());
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.refreshTimeIfEnabled();
        }
        HandlerThread handlerThread = new HandlerThread("MTCameraThread");
        this.cameraThread = handlerThread;
        handlerThread.start();
        this.cameraHandler = new Handler(this.cameraThread.getLooper());
        if (MakeupUtils2.timeEnabled) {
            Objects.toString(this.cameraHandler);
            MakeupUtils2.refreshTimeIfEnabled();
        }
    }
}
