/*
 * Answers a pending auto-focus request on the camera thread. Each result is posted to
 * cameraHandler, which clears focusPending and calls the stored request only while a request, a
 * device and a handler all exist. The request is then dropped either way, so each request is
 * answered at most once.
 */
package unnamed;

import android.os.Handler;

public final class FocusResultHandler implements HandlerFocusListener.Callback {
    public final CameraController2 cameraController;

    @Override
    public final void onAutoFocusResult(final boolean focused) {
        // Without a handler the result is dropped and focusPending stays set.
        Handler handler = this.cameraController.cameraHandler;
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    cameraController.focusPending = false;
                    FocusCallback.FocusRequest request = cameraController.focusCallback;
                    if (request != null && cameraController.cameraDevice != null && cameraController.cameraHandler != null) {
                        ((FocusResultCallback) request).onFocusResult(focused);
                    }

                    cameraController.focusCallback = null;
                }
            });
        }
    }

    public FocusResultHandler(CameraController2 controller2) {
        this.cameraController = controller2;
    }
}
