/*
 * A queued command that releases the camera; it is always runnable, so it runs on its turn in the
 * queue whatever the controller's state.
 */
package unnamed;

public final class ReleaseCameraCommand extends CameraStateController.CameraCommand {
    private final CameraStateController controller;

    public ReleaseCameraCommand(CameraStateController controller) {
        this.controller = controller;
    }

    @Override
    public void execute() {
        controller.camera.releaseCamera();
    }

    @Override
    public boolean canExecute() {
        return true;
    }

    @Override
    public String toString() {
        return "Release Camera";
    }
}
