/*
 * A queued command that opens the camera's buffered preview callback, but only while the
 * controller reports that preview is running, within the default one-second expiry.
 */
package unnamed;

public final class StartFocusCommand extends CameraStateController.CameraCommand {
    private final CameraStateController controller;

    public StartFocusCommand(CameraStateController controller) {
        this.controller = controller;
    }

    @Override
    public void execute() {
        controller.camera.tryOpenPreviewCallbackWithBuffer();
    }

    @Override
    public boolean canExecute() {
        return controller.isPreviewing();
    }
}
