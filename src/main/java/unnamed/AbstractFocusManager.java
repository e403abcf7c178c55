package unnamed;

import android.graphics.Rect;
import android.os.Handler;

import com.landafen.library.camera.MTCamera;

import java.util.List;

/**
 * A focus source of the camera: it takes the focus taps that the camera hands to its
 * FocusListener sources, in the state controller's place, and focuses and meters through the
 * old-API back end's FocusHandler on the camera thread. It finds the camera in the registry it is
 * added to and follows each camera opened after. With another back end it has no camera info, and
 * the taps are dropped.
 */
public abstract class AbstractFocusManager implements FocusListener, ResultCallback, TouchListener {
    public MTCamera camera;
    public MTCamera.CameraInfo cameraParams;
    /** The old-API back end, told when an auto focus starts, fails or is cancelled. */
    public CameraController listener;
    public final TaskQueue taskRunner = new TaskQueue();

    public abstract void startMetering(int x, int y, Rect area, int width, int height, boolean focus, boolean metering);

    public abstract void pause();

    public abstract void resume();

    public abstract void onCaptureResult(CameraEvent cameraEvent);

    @Override
    public final void onFocusArea(int x, int y, Rect area, int width, int height, boolean focus, boolean metering) {
        startMetering(x, y, area, width, height, focus, metering);
    }

    @Override
    public final void onCameraEvent(CameraEvent cameraEvent) {
        if (cameraEvent.camera != null) {
            onCameraOpened(cameraEvent.camera, ((com.landafen.library.camera.CameraController) cameraEvent.camera).cameraInfo);
        }
        onCaptureResult(cameraEvent);
    }

    @Override
    public final void onCameraOpened(MTCamera camera, MTCamera.CameraInfo info) {
        CameraStateController stateMachine = ((com.landafen.library.camera.CameraController) camera).stateMachine;
        this.camera = camera;
        this.listener = stateMachine.camera instanceof CameraController ? (CameraController) stateMachine.camera : null;
        this.cameraParams = this.listener != null ? info : null;
        this.taskRunner.handler = stateMachine.getCameraHandler();
    }

    public final FocusHandler getFocusHandler() {
        return listener == null ? null : listener.getFocusController();
    }

    public final void cancelAutoFocus() {
        FocusHandler focusHandler = getFocusHandler();
        if (focusHandler != null) {
            focusHandler.cancelAutoFocus();
        }
    }

    public final boolean setFocusParameters(boolean setAf, boolean applyFocusAreas, List<MTCamera.FocusArea> afAreas,
                                            boolean applyMeteringAreas, List<MTCamera.FocusArea> aeAreas,
                                            boolean applyFocusMode, String focusMode) {
        FocusHandler focusHandler = getFocusHandler();
        return focusHandler != null && focusHandler.applyFocusSettings(setAf, applyFocusAreas, afAreas,
                applyMeteringAreas, aeAreas, applyFocusMode, focusMode);
    }

    /** The tasks this source posts to the camera thread; cancel drops the one not yet run. */
    public static final class TaskQueue {
        public Handler handler;
        public Runnable pending;

        public void post(Runnable task) {
            if (handler != null) {
                pending = task;
                handler.post(task);
            }
        }

        public void cancel() {
            if (handler != null && pending != null) {
                handler.removeCallbacks(pending);
            }
            pending = null;
        }
    }
}
