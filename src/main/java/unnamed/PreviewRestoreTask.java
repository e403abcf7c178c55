package unnamed;

import com.landafen.library.camera.CameraController;

/**
 * Tells the camera controller, on the main thread, that its preview is back.
 */
public final class PreviewRestoreTask implements Runnable {
    public final CameraController controller;

    public PreviewRestoreTask(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        this.controller.onPreviewRestored();
    }
}
