package unnamed;

import com.landafen.library.camera.MTCamera;

/**
 * One auto focus that a focus source started: run on the camera thread, it asks the back end to
 * focus, and it takes the result (the camera2 back end answers through onFocusResult too). A
 * result that comes after the focus was cancelled is dropped.
 */
public class FocusResultCallback implements Runnable, FocusCallback.FocusRequest, FocusHandler.FocusRequest {
    public final CameraMetering metering;
    public final MTCamera.CameraInfo cameraInfo;
    /** The focus mode before the switch to "auto". */
    public final String focusMode;

    public FocusResultCallback(CameraMetering metering, MTCamera.CameraInfo cameraInfo, String focusMode) {
        this.metering = metering;
        this.cameraInfo = cameraInfo;
        this.focusMode = focusMode;
    }

    @Override
    public void run() {
        FocusHandler focusHandler = metering.getFocusHandler();
        if (focusHandler != null) {
            focusHandler.autoFocus(this);
        }
    }

    @Override
    public void onResult(boolean success) {
        onFocusResult(success);
    }

    public void onFocusResult(boolean focused) {
        CameraController device = metering.listener;
        if (!metering.autoFocusPending || device == null) {
            return;
        }
        metering.autoFocusPending = false;
        if (focused) {
            device.endAutoFocus();
        } else {
            device.failAutoFocus();
        }
    }
}
