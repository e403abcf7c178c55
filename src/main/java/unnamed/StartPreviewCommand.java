/*
 * A queued command that starts the preview once the controller reaches PREPARED, waiting for up to
 * one second before it is dropped.
 */
package unnamed;

public final class StartPreviewCommand extends CameraStateController.CameraCommand {
    private final CameraStateController controller;

    public StartPreviewCommand(CameraStateController controller) {
        this.controller = controller;
    }

    @Override
    public void execute() {
        if (CameraLogger.enabled) {
            CameraLogger.debug();
        }
        // STARTING_PREVIEW is set before the device call. onPreviewStarted or the first frame then
        // moves the state to PREVIEWING, and START_PREVIEW_ERROR moves it back to PREPARED.
        controller.setState("STARTING_PREVIEW");
        controller.camera.startPreview();
    }

    @Override
    public boolean canExecute() {
        return controller.isPrepared();
    }

    @Override
    public String toString() {
        return "Start Preview";
    }
}
