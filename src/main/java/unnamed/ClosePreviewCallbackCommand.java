/*
 * A queued command that asks the camera to close its buffered preview callback, but only while the
 * controller reports that preview is running.
 */
package unnamed;

public final class ClosePreviewCallbackCommand extends CameraStateController.CameraCommand {
    private final CameraStateController controller;

    public ClosePreviewCallbackCommand(CameraStateController controller) {
        this.controller = controller;
    }

    @Override
    public void execute() {
        controller.camera.tryClosePreviewCallbackWithBuffer();
    }

    @Override
    public boolean canExecute() {
        return controller.isPreviewing();
    }

    @Override
    public boolean isExpired() {
        // Because it is always expired, a blocked instance is dropped the first time it reaches
        // the head, instead of being retried for a second.
        return true; // dropped at once when it cannot run
    }

    @Override
    public String toString() {
        return "tryClosePreviewCallbackWithBuffer";
    }
}
