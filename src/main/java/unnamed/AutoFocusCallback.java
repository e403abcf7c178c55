/*
 * Takes the camera's auto-focus answer for one FocusController request. It removes and clears the
 * pending AutoFocusTimeout on the owner's camera handler, then passes the success flag to the
 * request's onResult.
 */
package unnamed;

import android.hardware.Camera;

public final class AutoFocusCallback implements Camera.AutoFocusCallback {

    public final FocusController controller;
    public final FocusHandler.FocusRequest callback;

    public AutoFocusCallback(FocusController focusController, FocusHandler.FocusRequest focusRequest) {
        controller = focusController;
        callback = focusRequest;
    }

    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
        FocusController focusController = controller;

        AutoFocusTimeout timeout = focusController.timeout;
        if (timeout != null) {
            focusController.owner.cameraHandler.removeCallbacks(timeout);
        }

        focusController.timeout = null;
        callback.onResult(success);
    }
}
