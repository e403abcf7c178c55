/*
 * Turns a touch point into focus and metering areas and applies them on the camera's own handler
 * thread. startMetering builds a runnable and posts it to that handler. The runnable computes
 * areas from the shared cameraParams and stops early when paused, when the params are gone, or
 * when neither area kind is supported. Otherwise it cancels any focus still pending, then calls
 * setFocusParameters; on success it sets autoFocusPending and posts a FocusResultCallback to
 * taskRunner. The runnable and pause/resume share the paused flag, and the listener hears of each
 * cancel, begin and failure.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Handler;

import com.landafen.library.camera.CameraController;
import com.landafen.library.camera.MTCamera;

import java.util.List;

public final class CameraMetering extends AbstractFocusManager {

    /**
     * Set once setFocusParameters succeeds and cleared on cancel or on error, so the next request
     * knows to cancel the earlier auto focus before applying new areas.
     */
    public boolean autoFocusPending;

    /**
     * Read inside the posted runnable rather than before posting, so a pause that arrives after
     * posting but before the handler runs still drops the request.
     */
    public boolean paused = false;

    /**
     * Returns at once when cameraParams or the camera is null; all area and parameter work happens
     * later on the camera handler thread, not on the caller's thread.
     */
    @Override
    public final void startMetering(final int x, final int y, final Rect area, final int width, final int height,
                                    final boolean focus, final boolean metering) {
        final MTCamera camera1 = this.camera;
        if (this.cameraParams == null || camera1 == null) {
            return;
        }

        Runnable focusRunnable = new Runnable() {
            @Override
            public void run() {
                //1. Get metering area
                final int localX = x - area.left;
                final int localY = y - area.top;
                List focusAreas = null;
                if (focus) {
                    // The focus region uses half the given size; width 200 and height 120 give 100
                    // and 60.
                    focusAreas = ((CameraState) cameraParams).getAreas(localX, localY, area, width / 2, height / 2);
                }
                List meteringAreas = null;
                if (metering) {
                    // The metering region is the focus size scaled by 1.5, and the integer halving
                    // happens first: width 201 gives 100, then 150.
                    meteringAreas = ((CameraState) cameraParams).getAreas(localX, localY, area,
                            (int) (width / 2 * 1.5f), (int) (height / 2 * 1.5f));
                }

                if (paused) {
                    if (MakeupUtils2.timeEnabled) {
                        MakeupUtils2.updateTimeNow();
                    }
                    return;
                }

                // Reads cameraParams again because it may have become null between posting and
                // running.
                final MTCamera.CameraInfo params = cameraParams;
                if (params == null) {
                    if (MakeupUtils2.timeEnabled) {
                        MakeupUtils2.updateTimeNow();
                    }
                    return;
                }

                // Nothing can be applied when the camera takes neither focus nor metering areas,
                // or when the focus mode is unknown.
                if ((!params.isFocusAreaSupported() && !params.isMeteringAreaSupported())
                        || params.getFocusMode() == null) {
                    if (MakeupUtils2.timeEnabled) {
                        MakeupUtils2.updateTime();
                    }
                    return;
                }

                //2. Drop unsupported areas and check whether the focus mode has to change
                focusAreas = focus && params.isFocusAreaSupported() ? focusAreas : null;
                meteringAreas = metering && params.isMeteringAreaSupported() ? meteringAreas : null;
                final String focusMode = params.getFocusMode();
                final List supportedFocusModes = params.getFocusModes();
                boolean modeChanged = false;
                String nextFocusMode = "auto";
                // modeChanged becomes true only when the current mode is not "auto" and "auto" is
                // in the supported list; it is passed with nextFocusMode to setFocusParameters.
                if (!nextFocusMode.equals(focusMode) && StringUtils.contains(nextFocusMode, supportedFocusModes)) {
                    //If auto focus mode is supported and current is not, change to auto.
                    modeChanged = true;
                    if (MakeupUtils2.timeEnabled) {
                        MakeupUtils2.refreshTimeIfEnabled();
                    }
                }

                //3. Set focus parameters, and start auto focus.
                try {
                    // The earlier auto focus is cancelled before new parameters go in, and the
                    // listener hears cancelFocus before any beginAutoFocus for the new request.
                    if (autoFocusPending) {
                        cancelAutoFocus();
                        autoFocusPending = false;
                        unnamed.CameraController listener = CameraMetering.this.listener;
                        if (listener != null) {
                            listener.cancelFocus();
                        }
                    }

                    if (setFocusParameters(true, focusAreas != null, focusAreas, meteringAreas != null,
                            meteringAreas, modeChanged, nextFocusMode)) {
                        autoFocusPending = true;
                        unnamed.CameraController listener = CameraMetering.this.listener;
                        if (listener != null) {
                            listener.beginAutoFocus();
                        }
                        // The callback receives the focus mode read before any switch to "auto",
                        // together with the params it was applied to.
                        FocusResultCallback focusResultCallback = new FocusResultCallback(
                                CameraMetering.this, params, focusMode);
                        taskRunner.post(focusResultCallback);
                    } else {
                        if (MakeupUtils2.timeEnabled) {
                            MakeupUtils2.updateTimeNow();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        //4. Cancel the pending auto focus if an error occurs.
                        if (MakeupUtils2.timeEnabled) {
                            e.getMessage();
                            MakeupUtils2.updateTimeNow();
                        }

                        // On failure, queued focus-result work is cancelled, and a pending auto
                        // focus is reported to the listener as failed and then cancelled on the
                        // camera.
                        taskRunner.cancel();
                        if (autoFocusPending) {
                            unnamed.CameraController listener = CameraMetering.this.listener;
                            if (listener != null) {
                                listener.failAutoFocus();
                            }
                            autoFocusPending = false;
                            cancelAutoFocus();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        };

        // camera must be a CameraController here; when its state machine has no handler, the
        // request is dropped without running.
        CameraController cameraController = (CameraController) camera1;
        Handler handler = cameraController.stateMachine.getCameraHandler();
        if (handler == null) {
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.refreshTimeIfEnabled();
            }
            return;
        }
        handler.post(focusRunnable);
    }

    @Override
    public final void pause() {
        paused = true;
    }

    @Override
    public final void resume() {
        paused = false;
    }

    /**
     * Capture results are ignored by this manager.
     */
    @Override
    public final void onCaptureResult(CameraEvent cameraEvent) {

    }
}
