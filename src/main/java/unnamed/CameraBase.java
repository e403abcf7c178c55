package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.landafen.library.camera.MTCamera;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * Each instance owns one camera HandlerThread from construction until release. Only stateListeners
 * is guarded by listenerLock; the other listener lists have no locking.
 */
public abstract class CameraBase implements CameraApi {
    public Handler cameraHandler;
    public HandlerThread cameraThread;
    public MTCamera.CameraInfo currentCamera;
    public MTCamera.CameraInfo backCamera = null;
    public MTCamera.CameraInfo frontCamera = null;
    public ArrayList errorListeners = new ArrayList();
    public ArrayList cameraListeners = new ArrayList();
    public ArrayList previewListeners = new ArrayList();
    public ArrayList stateListeners = new ArrayList();
    public ArrayList sizeListeners = new ArrayList();
    public ArrayList lifecycleListeners = new ArrayList();
    public ArrayList dataListeners = new ArrayList();
    public ArrayList cameras = new ArrayList();
    /**
     * Set to true whenever stateListeners changes. No code here resets it.
     */
    public volatile boolean dirty = false;
    public final Object listenerLock = new Object();

    /**
     * Runs the task inline when already on the camera thread, so it runs ahead of tasks queued
     * earlier. Once release has cleared cameraHandler, tasks are silently dropped.
     */
    public final void runOnCameraThread(Runnable runnable) {
        if (this.cameraHandler != null) {
            if (Thread.currentThread() == this.cameraThread) {
                runnable.run();
            } else {
                this.cameraHandler.post(runnable);
            }
        }
    }

    @Override // unnamed.CameraApi
    public final void addCameraListener(CameraApi.PreviewListener previewListener) {
        // Null and duplicate listeners are ignored. Listeners are notified in the order they were
        // registered.
        if (previewListener == null || this.cameraListeners.contains(previewListener)) {
            return;
        }
        this.cameraListeners.add(previewListener);
    }

    @Override // unnamed.CameraApi
    public final void addDataListener(CameraApi.ShutterListener shutterListener) {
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

    @Override // unnamed.CameraApi
    public final void addLifecycleListener(CameraApi.CameraEvents cameraEvents) {
        if (cameraEvents == null || this.lifecycleListeners.contains(cameraEvents)) {
            return;
        }
        this.lifecycleListeners.add(cameraEvents);
    }

    @Override // unnamed.CameraApi
    public final void addPreviewListener(CameraApi.PreviewStateListener previewStateListener) {
        if (previewStateListener == null || this.previewListeners.contains(previewStateListener)) {
            return;
        }
        this.previewListeners.add(previewStateListener);
    }

    /**
     * Unlike the other add methods, this one holds listenerLock and marks dirty. The catch
     * rethrows the same Throwable unchanged.
     */
    @Override // unnamed.CameraApi
    public void addStateListener(CameraApi.CameraListener cameraListener) {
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
     * Linear scan comparing each entry's a() with name. Returns null when nothing matches or the
     * list is empty.
     */
    public final MTCamera.CameraInfo findCameraByName(String name) {
        Iterator it = this.cameras.iterator();
        while (it.hasNext()) {
            MTCamera.CameraInfo camera = (MTCamera.CameraInfo) it.next();
            if (camera.a().equals(name)) {
                return camera;
            }
        }
        return null;
    }

    @Override // unnamed.CameraApi
    public final String getBackCameraName() {
        MTCamera.CameraInfo camera = this.backCamera;
        if (camera == null) {
            return null;
        }
        return camera.a();
    }

    @Override // unnamed.CameraApi
    public final String getFrontCameraName() {
        MTCamera.CameraInfo camera = this.frontCamera;
        if (camera == null) {
            return null;
        }
        return camera.a();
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
     * Compares by reference, so this is also true when backCamera and currentCamera are both null.
     */
    @Override // unnamed.CameraApi
    public final boolean isBackCameraActive() {
        return this.currentCamera == this.backCamera;
    }

    /**
     * Compares by reference, so this is also true when frontCamera and currentCamera are both
     * null.
     */
    @Override // unnamed.CameraApi
    public final boolean isFrontCameraActive() {
        return this.currentCamera == this.frontCamera;
    }

    @Override // unnamed.CameraApi
    public abstract boolean isCameraOpen();

    /**
     * The bound is re-read on each pass, so a listener added during dispatch is also called. A
     * removal during dispatch can shift indexes and skip a listener.
     */
    public final void notifyCameraSwitched(MTCamera.CameraInfo camera) {
        for (int i = 0; i < this.cameraListeners.size(); i++) {
            ((CameraApi.PreviewListener) this.cameraListeners.get(i)).onCameraSwitched(this, camera);
        }
    }

    public final void notifyCaptureDone() {
        for (int i = 0; i < this.cameraListeners.size(); i++) {
            ((CameraApi.PreviewListener) this.cameraListeners.get(i)).onCaptureDone(this);
        }
    }

    public final void notifyClosed() {
        for (int i = 0; i < this.cameraListeners.size(); i++) {
            ((CameraApi.PreviewListener) this.cameraListeners.get(i)).onClosed();
        }
    }

    public final void notifyClosedAll() {
        for (int i = 0; i < this.cameraListeners.size(); i++) {
            ((CameraApi.PreviewListener) this.cameraListeners.get(i)).onClosedAll(this);
        }
    }

    public final void notifyDataReceived(String data) {
        for (int i = 0; i < this.cameraListeners.size(); i++) {
            ((CameraApi.PreviewListener) this.cameraListeners.get(i)).onDataReceived(data);
        }
    }

    public final void notifyError(String error) {
        for (int i = 0; i < this.errorListeners.size(); i++) {
            ((CameraApi.ErrorListener) this.errorListeners.get(i)).onError(error);
        }
    }

    public final void notifyEvent(MTCamera.l event) {
        for (int i = 0; i < this.cameraListeners.size(); i++) {
            ((CameraApi.PreviewListener) this.cameraListeners.get(i)).onEvent(event);
        }
    }

    public final void notifyFileSaved(String path) {
        for (int i = 0; i < this.cameraListeners.size(); i++) {
            ((CameraApi.PreviewListener) this.cameraListeners.get(i)).onFileSaved(path);
        }
    }

    public final void notifyFrameCaptured(MTCamera.PictureData frame) {
        for (int i = 0; i < this.cameraListeners.size(); i++) {
            ((CameraApi.PreviewListener) this.cameraListeners.get(i)).onFrameCaptured(frame);
        }
    }

    public final void notifyLifecycleEnd() {
        for (int i = 0; i < this.lifecycleListeners.size(); i++) {
            ((CameraApi.CameraEvents) this.lifecycleListeners.get(i)).onLifecycleEnd();
        }
    }

    public final void notifyLifecycleReady() {
        for (int i = 0; i < this.lifecycleListeners.size(); i++) {
            ((CameraApi.CameraEvents) this.lifecycleListeners.get(i)).onLifecycleReady();
        }
    }

    public final void notifyLifecycleStart() {
        for (int i = 0; i < this.lifecycleListeners.size(); i++) {
            ((CameraApi.CameraEvents) this.lifecycleListeners.get(i)).onLifecycleStart();
        }
    }

    public final void notifyLifecycleStop() {
        for (int i = 0; i < this.lifecycleListeners.size(); i++) {
            ((CameraApi.CameraEvents) this.lifecycleListeners.get(i)).onLifecycleStop();
        }
    }

    public final void notifyMessage(String message) {
        for (int i = 0; i < this.cameraListeners.size(); i++) {
            ((CameraApi.PreviewListener) this.cameraListeners.get(i)).onMessage(this, message);
        }
    }

    public final void notifyOpened() {
        for (int i = 0; i < this.cameraListeners.size(); i++) {
            ((CameraApi.PreviewListener) this.cameraListeners.get(i)).onOpened();
        }
    }

    public final void notifyPreviewFrame(MTCamera.FrameData frame) {
        for (int i = 0; i < this.previewListeners.size(); i++) {
            ((CameraApi.PreviewStateListener) this.previewListeners.get(i)).onPreviewFrame(frame);
        }
    }

    public final void notifyPreviewPaused() {
        for (int i = 0; i < this.previewListeners.size(); i++) {
            ((CameraApi.PreviewStateListener) this.previewListeners.get(i)).onPreviewPaused();
        }
    }

    public final void notifyPreviewResumed() {
        for (int i = 0; i < this.previewListeners.size(); i++) {
            ((CameraApi.PreviewStateListener) this.previewListeners.get(i)).onPreviewResumed();
        }
    }

    public final void notifyPreviewStarted() {
        for (int i = 0; i < this.previewListeners.size(); i++) {
            ((CameraApi.PreviewStateListener) this.previewListeners.get(i)).onPreviewStarted();
        }
    }

    public final void notifyReleased() {
        for (int i = 0; i < this.cameraListeners.size(); i++) {
            ((CameraApi.PreviewListener) this.cameraListeners.get(i)).onReleased(this);
        }
    }

    public final void notifyStateChanged() {
        for (int i = 0; i < this.cameraListeners.size(); i++) {
            ((CameraApi.PreviewListener) this.cameraListeners.get(i)).onStateChanged();
        }
    }

    /**
     * The camera is closed first, then the thread shutdown is run on the camera thread. A second
     * release after the handler is cleared does nothing on that thread.
     */
    @Override // unnamed.CameraApi
    public final void release() {
        if (isCameraOpen()) {
            closeCamera();
        }
        runOnCameraThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                if (DebugLog.timeEnabled) {
                    DebugLog.timeLog();
                }
                CameraBase camera = CameraBase.this;
                Objects.requireNonNull(camera);
                if (DebugLog.timeEnabled) {
                    DebugLog.timeLog();
                }
                // quitSafely still runs messages already due but discards delayed ones. After
                // this, runOnCameraThread drops every task.
                camera.cameraThread.quitSafely();
                camera.cameraThread = null;
                camera.cameraHandler = null;
            }
        });
    }

    /**
     * Returns false for null or unregistered listeners. dirty is set only when a listener was
     * actually present.
     */
    @Override // unnamed.CameraApi
    public boolean removeStateListener(CameraApi.CameraListener cameraListener) {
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

    public CameraBase() {
        // This main-looper Handler is created and immediately discarded.
        new Handler(Looper.getMainLooper());
        if (DebugLog.timeEnabled) {
            DebugLog.timeLog();
        }
        HandlerThread handlerThread = new HandlerThread("MTCameraThread");
        this.cameraThread = handlerThread;
        // The thread must be started before getLooper, which waits until the thread's looper
        // exists.
        handlerThread.start();
        this.cameraHandler = new Handler(this.cameraThread.getLooper());
        if (DebugLog.timeEnabled) {
            Objects.toString(this.cameraHandler);
            DebugLog.timeLog();
        }
    }
}
