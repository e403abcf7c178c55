/*
 * Handles focus for a CameraController. It runs camera auto-focus with a three-second fallback
 * posted on the owner's camera handler, and writes focus areas, metering areas and focus mode
 * through the owner's parameters. The pending AutoFocusTimeout is kept in timeout and shared with
 * AutoFocusCallback, which removes and clears it when the camera answers.
 */
package unnamed;

import android.hardware.Camera;
import android.text.TextUtils;

import com.landafen.library.camera.MTCamera;

import java.util.ArrayList;
import java.util.List;

public final class FocusController
        implements FocusHandler
{
    public final CameraController owner;
    /**
     * Fallback for the current auto-focus, or null. Each autoFocus removes the previous one before
     * posting, so at most one is pending.
     */
    public AutoFocusTimeout timeout;

    public FocusController(CameraController owner) {
        this.owner = owner;
    }

    @Override
    public final CameraApi getOwner() {
        return owner;
    }

    @Override
    public final void autoFocus(final FocusHandler.FocusRequest callback) {
        // The earlier fallback is removed so its delayed success is not reported for a superseded
        // request.
        if (timeout != null) {
            owner.cameraHandler.removeCallbacks(timeout);
        }

        // reports success if the camera does not answer within three seconds
        timeout = new AutoFocusTimeout(callback);

        owner.cameraHandler.postDelayed(timeout, 3000L);
        owner.camera.autoFocus(new AutoFocusCallback(this, callback));
    }

    @Override
    public final void release() {
    }

    /**
     * A null or empty list becomes null rather than an empty list. Each area keeps its rect and
     * weight.
     */
    public final List<Camera.Area> toCameraAreas(List<MTCamera.FocusArea> areas) {
        List<Camera.Area> cameraAreas = null;

        if (areas != null && !areas.isEmpty()) {
            cameraAreas = new ArrayList<>();
            for (MTCamera.FocusArea area : areas) {
                cameraAreas.add(new Camera.Area(area.rect, area.weight));
            }
        }

        return cameraAreas;
    }

    /**
     * Returns false without writing when the parameters cannot be read; otherwise it returns the
     * result of applyParameters. An empty focus mode is skipped even when applyFocusMode is true.
     */
    @Override
    public final boolean applyFocusSettings(
            boolean setAf, boolean applyFocusAreas,
            List<MTCamera.FocusArea> afFocusAreas, boolean applyMeteringAreas,
            List<MTCamera.FocusArea> aeFocusAreas,
            boolean applyFocusMode, String focusMode)
    {
        Camera.Parameters parameters;
        synchronized (owner.parametersLock) {
            parameters = owner.getCameraParameters();

            if (parameters == null) {
                if (MakeupUtils2.timeEnabled) MakeupUtils2.updateTimeNow();
                return false;

            } else {
                if (applyFocusAreas) {
                    parameters.setFocusAreas(toCameraAreas(afFocusAreas));
                }

                if (applyMeteringAreas) {
                    parameters.setMeteringAreas(toCameraAreas(aeFocusAreas));
                }

                if (applyFocusMode && !TextUtils.isEmpty(focusMode)) {
                    parameters.setFocusMode(focusMode);
                }
            }

            return CameraController.applyParameters(owner, parameters);
        }
    }

    @Override
    public final void cancelAutoFocus() {
        owner.camera.cancelAutoFocus();
    }
}
