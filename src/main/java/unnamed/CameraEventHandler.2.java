package unnamed;

/**
 * Moves capture-state callbacks onto the camera thread before listeners are notified.
 */
public final class CameraEventHandler implements CameraPrecaptureTask.CaptureCallbacks {
    public final CameraController2 cameraController;

    @Override
    public void onCaptureStarted2() {
        cameraController.runOnCameraThread(new Runnable() {
            @Override
            public final void run() {
                cameraController.notifyPreviewStarted();
            }
        });
    }

    @Override
    public void onCaptureResult(final boolean success) {
        cameraController.runOnCameraThread(new Runnable() {
            @Override
            public final void run() {
                // A failure reports pause and then resume. A success reports resume only.
                if (!success) {
                    cameraController.notifyPreviewPaused();
                }
                cameraController.notifyPreviewResumed();
            }
        });
    }

    @Override
    public void onCaptureCompleted2() {
    }

    public CameraEventHandler(CameraController2 controller2) {
        this.cameraController = controller2;
    }
}
