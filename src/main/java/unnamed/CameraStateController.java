/*
 * Wraps a CameraApi, tracks its lifecycle as a string state, and puts requests that change that
 * state into a queue drained on the camera's handler. Calls such as openCamera, startPreview,
 * stopPreview, closeCamera and releaseCamera each wrap their work in a CameraCommand and post it.
 * The drain loop runs the head command once its canExecute holds, retries it on later handler
 * turns while it is blocked, and drops it once it expires. The device reports back through the
 * listener methods registered in attachCamera, and those callbacks move the state, which unblocks
 * waiting commands. Getters and a few calls such as setZoom and takePicture skip the queue and
 * check the state at once.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Handler;

import com.landafen.library.camera.MTCamera;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class CameraStateController implements CameraApi,
        CameraApi.CameraEvents, CameraApi.ErrorListener, CameraApi.PreviewListener, CameraApi.FocusListener {

    /**
     * Every call here forwards to this instance, so attachCamera, which the constructor calls,
     * must have set it first.
     */
    public CameraApi camera;
    /**
     * The values written in this file are IDLE, OPENING, OPENED, PREPARED, STARTING_PREVIEW,
     * PREVIEWING, FOCUSING, CAPTURING, STOPPING_PREVIEW and CLOSING, and it starts at IDLE.
     */
    public volatile AtomicReference<String> state = new AtomicReference<>("IDLE");
    /**
     * Pending commands in FIFO order. In this file the queue is touched only from runnables on the
     * camera handler, and only its head is ever run or removed.
     */
    public ArrayDeque<CameraCommand> commandQueue = new ArrayDeque<>();
    /**
     * One runner instance is reused, so its draining flag is shared by every drain pass.
     */
    public CommandQueueRunner queueRunner = new CommandQueueRunner();
    public final ArrayList<BaseCameraController> callbacks = new ArrayList<>();
    public int mode;
    public int orientation;
    public int rotation;

    public CameraStateController(CameraApi camera) {
        attachCamera(camera);
    }

    public void attachCamera(CameraApi camera) {
        this.camera = camera;
        // Registers this controller for errors, preview, focus and camera events, so the callbacks
        // below keep the state in step with the device.
        this.camera.addErrorListener(this);
        this.camera.addPreviewListener(this);
        this.camera.addFocusListener(this);
        this.camera.addEventListener(this);
    }

    public final class CommandQueueRunner implements Runnable {
        /**
         * Set while a drain pass is scheduled or running, so postCommand starts at most one loop.
         * Cleared when the queue is empty or no handler is available.
         */
        public volatile AtomicBoolean draining = new AtomicBoolean(false);

        @Override
        public void run() {
            CameraCommand command = null;
            try {
                long startTime = System.currentTimeMillis();
                // Only the head is looked at, so a blocked command holds back every command queued
                // behind it.
                command = commandQueue.peek();
                boolean isExecuted = false;
                if (command != null) {
                    boolean shouldExecute = command.canExecute();
                    if (CameraLogger.enabled && (shouldExecute)) {
                        command.toString();
                        CameraLogger.debug();
                    }
                    if (shouldExecute) {
                        command.execute();
                        isExecuted = true;
                        // The head is removed only if the command is still queued after it has
                        // run.
                        if (commandQueue.contains(command)) {
                            commandQueue.removeFirst();
                        }
                    } else if (command.isExpired()) {
                        if (CameraLogger.enabled) {
                            command.toString();
                            CameraLogger.warn();
                        }
                        if (commandQueue.contains(command)) {
                            commandQueue.removeFirst();
                        }
                    }
                }
                Handler handler = getCameraHandler();
                // The runner re-posts itself instead of looping, so other handler work can run
                // between attempts, including the camera callbacks that change the state a waiting
                // command checks.
                if (handler != null && !commandQueue.isEmpty()) {
                    handler.post(this);
                } else {
                    draining.set(false);
                }
                if (CameraLogger.enabled && isExecuted) {
                    Objects.toString(command);
                    System.currentTimeMillis();
                    CameraLogger.debug();
                }
            } catch (Exception e) {
                // errors thrown by a command are swallowed; the failed command is dropped and the
                // drain carries on
                if (command != null && commandQueue.peek() == command) {
                    commandQueue.removeFirst();
                }
                Handler handler = getCameraHandler();
                if (handler != null && !commandQueue.isEmpty()) {
                    handler.post(this);
                } else {
                    draining.set(false);
                }
            }
        }
    }

    /**
     * The command is queued on the handler thread, not the caller's, so the queue and the draining
     * flag are changed from that one thread. If there is no handler, the command is dropped
     * without notice.
     */
    public void postCommand(final CameraCommand command) {
        Handler handler = getCameraHandler();
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (CameraLogger.enabled) {
                        command.toString();
                        Objects.toString(state);
                        CameraLogger.debug();
                    }
                    commandQueue.add(command);
                    // Drains inline only when no pass is active; otherwise the pass already
                    // scheduled picks up the new command.
                    if (!queueRunner.draining.get()) {
                        queueRunner.draining.set(true);
                        queueRunner.run();
                    }
                }
            });
        }
    }

    /**
     * Writes unconditionally; the callbacks below do their own checks of the current state before
     * calling it.
     */
    public void setState(String newState) {
        if (CameraLogger.enabled) {
            String previous = state.get();
            CameraLogger.debug();
        }
        state.set(newState);
    }

    /**
     * Returns false when given no states.
     */
    public boolean isInState(String... states) {
        for (String s : states) {
            if (state.get().equals(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when given no states.
     */
    public boolean isNotInState(String... states) {
        for (String s : states) {
            if (s.equals(state.get())) {
                return false;
            }
        }
        return true;
    }

    /**
     * The camera controller hears the device's events, preview, frames and pictures once, however
     * often it is set.
     */
    public void setCallback(BaseCameraController callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
            addErrorListener(callback);
            addPreviewListener(callback);
            addEventListener(callback);
            addFrameCallback(callback);
            addPictureCallback(callback);
            addFocusListener(callback);
        }
    }

    public int getMode() {
        return mode;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    /**
     * Queues a stop and then a start. The start needs PREPARED, which onPreviewStopped sets after
     * the stop has run. If that callback arrives more than 1000 ms after the start command was
     * built, the start expires and is dropped.
     */
    public void restart() {
        stopPreview();
        startPreview();
    }

    public boolean isPreviewing() {
        synchronized (this) {
            // FOCUSING counts as previewing, so stop, capture and focus requests are still
            // accepted during a focus.
            return isInState("PREVIEWING", "FOCUSING");
        }
    }

    public boolean isPrepared() {
        synchronized (this) {
            return isInState("PREPARED");
        }
    }

    // true while the camera is neither idle, opening nor closing
    public boolean isIdle() {
        synchronized (this) {
            return isNotInState("IDLE", "OPENING", "CLOSING");
        }
    }

    @Override
    public void startPreview() {
        // Runs only once the state is PREPARED; until then it waits at the head of the queue.
        postCommand(new StartPreviewCommand(this));
    }

    @Override
    public void stopPreview() {
        synchronized (this) {
            // Waits for PREVIEWING or FOCUSING. A stop posted while the state is, for example,
            // STARTING_PREVIEW or CAPTURING is retried for up to a second and then dropped.
            postCommand(new CameraCommand() {
                @Override
                public void execute() {
                    if (CameraLogger.enabled) {
                        CameraLogger.debug();
                    }
                    // After STOPPING_PREVIEW, onPreviewStopped moves the state to PREPARED, and a
                    // STOP_PREVIEW_ERROR puts it back to PREVIEWING.
                    if (isPreviewing()) {
                        setState("STOPPING_PREVIEW");
                    }
                    camera.stopPreview();
                }

                @Override
                public boolean canExecute() {
                    return isPreviewing();
                }

                @Override
                public String toString() {
                    return "Stop Preview";
                }
            });
        }
    }

    @Override
    public void closeCamera() {
        synchronized (this) {
            postCommand(new CameraCommand() {
                @Override
                public void execute() {
                    if (CameraLogger.enabled) {
                        CameraLogger.debug();
                    }
                    // CLOSING blocks any later close command until onCameraClosed sets IDLE.
                    setState("CLOSING");
                    camera.closeCamera();
                }

                @Override
                public boolean canExecute() {
                    synchronized (CameraStateController.this) {
                        // A close posted while OPENING waits for onCameraOpened. If the open takes
                        // more than a second, the close is dropped.
                        return isNotInState("IDLE", "OPENING", "CLOSING");
                    }
                }

                @Override
                public String toString() {
                    return "Close Camera";
                }
            });
        }
    }

    @Override
    public boolean isFrontCameraOpened() {
        synchronized (this) {
            return camera.isFrontCameraOpened();
        }
    }

    @Override
    public boolean isBackCameraOpened() {
        synchronized (this) {
            return camera.isBackCameraOpened();
        }
    }

    @Override
    public String getFrontCameraId() {
        synchronized (this) {
            return camera.getFrontCameraId();
        }
    }

    @Override
    public String getBackCameraId() {
        synchronized (this) {
            return camera.getBackCameraId();
        }
    }

    @Override
    public void openCamera(final String cameraId, final long width) {
        synchronized (this) {
            postCommand(new CameraCommand() {
                @Override
                public void execute() {
                    // Always runnable, so an open runs on its turn whatever the state. OPENING is
                    // set before the device call, so a close queued behind it waits for the open
                    // to finish.
                    setState("OPENING");
                    camera.openCamera(cameraId, width);
                }

                @Override
                public boolean canExecute() {
                    return true;
                }

                @Override
                public String toString() {
                    return "Open Camera";
                }
            });
        }
    }

    @Override
    public void releaseCamera() {
        synchronized (this) {
            // The release command is always runnable, so it runs as soon as it reaches the head of
            // the queue.
            postCommand(new ReleaseCameraCommand(this));
        }
    }

    @Override
    public void setZoom(int zoom) {
        synchronized (this) {
            // Applied at once rather than queued, and ignored without notice in IDLE, OPENING,
            // PREPARED and CLOSING.
            if (isInState("OPENED", "STARTING_PREVIEW", "PREVIEWING", "CAPTURING", "FOCUSING", "STOPPING_PREVIEW")) {
                camera.setZoom(zoom);
            }
        }
    }

    @Override
    public boolean isCameraOpened() {
        synchronized (this) {
            return camera.isCameraOpened();
        }
    }

    @Override
    public void onCameraMessage(String msg) {

    }

    @Override
    public void onCameraWarning(String msg) {

    }

    @Override
    public void focusOnArea(final int x, final int y, final Rect area, final int orientation, final int previewWidth, final boolean isRecording, final boolean isFrontCamera) {
        // Posted straight to the handler, not into the command queue. The state is read when the
        // runnable runs, so a request that arrives after preview has stopped is dropped.
        Runnable focusRunnable = new Runnable() {
            @Override
            public void run() {
                boolean previewing;
                synchronized (CameraStateController.this) {
                    previewing = isInState("PREVIEWING", "FOCUSING");
                }
                if (previewing) {
                    camera.focusOnArea(x, y, area, orientation, previewWidth, isRecording, isFrontCamera);
                }
            }
        };
        Handler handler = getCameraHandler();
        if (handler != null) {
            handler.post(focusRunnable);
        }
    }

    @Override
    public void onPreviewReleased() {
        // Only PREPARED falls back to OPENED; any other state is left as it is and only logged.
        if (isInState("PREPARED")) {
            setState("OPENED");
        } else if (CameraLogger.enabled) {
            String current = state.get();
            CameraLogger.error();
        }
    }

    @Override
    public void takePicture(int rotation, boolean withSound) {
        synchronized (this) {
            // Runs on the caller's thread. CAPTURING is set before the device call, so
            // isPreviewing is false from then on and queued stop commands wait.
            if (isPreviewing()) {
                setState("CAPTURING");
                camera.takePicture(rotation, withSound);
            }
        }
    }

    @Override
    public void onFocusCanceled() {
        synchronized (this) {
            // Only FOCUSING returns to PREVIEWING, so a late focus callback cannot override a
            // state such as STOPPING_PREVIEW.
            if ("FOCUSING".equals(state.get())) {
                setState("PREVIEWING");
            }
        }
    }

    @Override
    public void onCameraError(CameraApi source, String error) {
        synchronized (this) {
            // Any device error resets to IDLE. Queued start, stop and close commands then stay
            // blocked until they expire, while open and release still run.
            setState("IDLE");
        }
    }

    @Override
    public boolean hasFrontCamera() {
        synchronized (this) {
            return camera.hasFrontCamera();
        }
    }

    @Override
    public void onPreviewStarted(CameraApi source) {
        synchronized (this) {
            // PREVIEWING unblocks queued stop and preview-callback commands.
            setState("PREVIEWING");
        }
    }

    @Override
    public boolean hasBackCamera() {
        synchronized (this) {
            return camera.hasBackCamera();
        }
    }

    /**
     * A null handler makes postCommand and focusOnArea drop their work.
     */
    @Override
    public Handler getCameraHandler() {
        return camera.getCameraHandler();
    }

    @Override
    public void onPreviewPrepared() {
        synchronized (this) {
            // PREPARED is what a queued StartPreviewCommand waits for.
            setState("PREPARED");
        }
    }

    @Override
    public void start() {
        // The field is read once into a local, so the null check and the call use the same
        // instance.
        CameraApi current = camera;
        if (current != null) {
            current.start();
        }
    }

    @Override
    public void onShutter() {
        synchronized (this) {
        }
    }

    @Override
    public void resume() {
        CameraApi current = camera;
        if (current != null) {
            current.resume();
        }
    }

    @Override
    public void pause() {
        CameraApi current = camera;
        if (current != null) {
            current.pause();
        }
    }

    @Override
    public void onCameraOpened(CameraApi source, MTCamera.CameraInfo info) {
        synchronized (this) {
            setState("OPENED");
        }
    }

    @Override
    public void tryOpenPreviewCallbackWithBuffer() {
        // Queues a command that calls the camera's tryOpenPreviewCallbackWithBuffer only while the
        // state is PREVIEWING or FOCUSING.
        postCommand(new StartFocusCommand(this));
    }

    @Override
    public void tryClosePreviewCallbackWithBuffer() {
        // If the camera is not previewing when this command reaches the head, it is dropped at
        // once instead of waiting.
        postCommand(new ClosePreviewCallbackCommand(this));
    }

    @Override
    public CameraApi.ParameterBuilder getSettings() {
        return camera.getSettings();
    }

    @Override
    public int getDisplayOrientation() {
        return camera.getDisplayOrientation();
    }

    @Override
    public CameraApi.Parameters getParameters() {
        return camera.getParameters();
    }

    @Override
    public void onCaptureFinished() {
        synchronized (this) {
        }
    }

    @Override
    public void setSurfaceTexture(SurfaceTexture texture) {
        synchronized (this) {
            // Ignored while the state is IDLE, OPENING or CLOSING. Clearing the texture while
            // PREPARED drops the state back to OPENED, so a queued start waits for
            // onPreviewPrepared again.
            if (isIdle()) {
                camera.setSurfaceTexture(texture);
                if (texture == null && isInState("PREPARED")) {
                    setState("OPENED");
                }
            }
        }
    }

    @Override
    public void onPreviewSizeChanged(MTCamera.PreviewSize previewSize) {
    }

    @Override
    public void stop() {
        CameraApi current = camera;
        if (current != null) {
            current.stop();
        }
    }

    @Override
    public void setDisplayRotation(int rotation) {
        camera.setDisplayRotation(rotation);
    }

    @Override
    public void setExposure(int value) {
        camera.setExposure(value);
    }

    @Override
    public void onPictureSizeChanged(MTCamera.PictureSize pictureSize) {
    }

    @Override
    public void onFlashModeChanged(String flashMode) {
        synchronized (this) {
        }
    }

    @Override
    public void addErrorListener(CameraApi.ErrorListener listener) {
        synchronized (this) {
            camera.addErrorListener(listener);
        }
    }

    @Override
    public void addPreviewListener(CameraApi.PreviewListener listener) {
        synchronized (this) {
            camera.addPreviewListener(listener);
        }
    }

    @Override
    public void addEventListener(CameraApi.CameraEvents listener) {
        synchronized (this) {
            camera.addEventListener(listener);
        }
    }

    @Override
    public void onError(String error) {
        synchronized (this) {
            // A null error throws NullPointerException from the string switch. A failed start
            // falls back to PREPARED so it can be retried, a failed stop falls back to PREVIEWING,
            // and other errors leave the state as it is.
            switch (error) {
                case "START_PREVIEW_ERROR":
                    setState("PREPARED");
                    break;
                case "STOP_PREVIEW_ERROR":
                    setState("PREVIEWING");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCameraClosed(CameraApi source) {
        synchronized (this) {
            // Resets to IDLE from any state.
            setState("IDLE");
        }
    }

    @Override
    public void addFocusListener(CameraApi.FocusListener listener) {
        synchronized (this) {
            camera.addFocusListener(listener);
        }
    }

    @Override
    public void addFrameCallback(CameraApi.FrameCallback callback) {
        camera.addFrameCallback(callback);
    }

    @Override
    public boolean removeFrameCallback(CameraApi.FrameCallback callback) {
        return camera.removeFrameCallback(callback);
    }

    @Override
    public void addPictureCallback(CameraApi.PictureCallback callback) {
        camera.addPictureCallback(callback);
    }

    @Override
    public void onPreviewPaused() {
        synchronized (this) {
        }
    }

    @Override
    public void onPreviewStopped(CameraApi source) {
        synchronized (this) {
            // Only a stop issued through stopPreview's STOPPING_PREVIEW leads to PREPARED, which a
            // start queued by restart is waiting for.
            if ("STOPPING_PREVIEW".equals(state.get())) {
                setState("PREPARED");
            }
        }
    }

    @Override
    public void onPreviewResumed() {
        synchronized (this) {
        }
    }

    @Override
    public void onFirstFrameAvailable() {
        synchronized (this) {
            // Sets PREVIEWING from any state, including FOCUSING and CAPTURING.
            setState("PREVIEWING");
        }
    }

    @Override
    public void onFocusStart() {
        synchronized (this) {
            // Focus is tracked only when it starts from PREVIEWING.
            if ("PREVIEWING".equals(state.get())) {
                setState("FOCUSING");
            }
        }
    }

    @Override
    public void onFocusSuccess() {
        synchronized (this) {
            if ("FOCUSING".equals(state.get())) {
                setState("PREVIEWING");
            }
        }
    }

    @Override
    public void onFocusFailed() {
        synchronized (this) {
            if ("FOCUSING".equals(state.get())) {
                setState("PREVIEWING");
            }
        }
    }

    /**
     * The drain loop calls canExecute first, then either execute or, when that returns false,
     * isExpired.
     */
    public abstract static class CameraCommand {
        /**
         * Stamped at construction, which in this file is just before posting. Example: a command
         * built at t=0 and blocked is retried until a check after t=1000 ms finds it expired; at
         * exactly 1000 ms it still counts as live.
         */
        public long createdAt = System.currentTimeMillis();

        public abstract boolean canExecute();

        public abstract void execute();

        // a command that cannot run is dropped after one second
        public boolean isExpired() {
            return System.currentTimeMillis() - createdAt > 1000L;
        }
    }
}
