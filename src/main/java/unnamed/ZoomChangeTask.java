/*
 * Holds the controller's parameters lock while it reads the current zoom, clamps zoom plus offset
 * into the camera's range, and then either starts a smooth zoom or writes the parameters back; the
 * new level is then stored on the current camera state.
 */
package unnamed;

import android.hardware.Camera;

/**
 * Moves the old-API camera's zoom by an offset, smoothly where the camera can, within its
 * range.
 */
public final class ZoomChangeTask implements Runnable {
    public final CameraController controller;
    public final boolean smooth;
    public final int offset;

    public ZoomChangeTask(CameraController controller, boolean smooth, int offset) {
        this.controller = controller;
        this.smooth = smooth;
        this.offset = offset;
    }

    @Override
    public void run() {
        synchronized (controller.parametersLock) {
            Camera.Parameters parameters = controller.getCameraParameters();
            if (parameters == null || !parameters.isZoomSupported()) {
                return;
            }
            // The target is clamped to 0..max: with max 30 and zoom 28, offset 5 gives 30, and
            // offset -40 gives 0.
            int zoom = Math.max(0, Math.min(parameters.getMaxZoom(), parameters.getZoom() + offset));
            if (smooth && parameters.isSmoothZoomSupported()) {
                controller.camera.startSmoothZoom(zoom);
            } else {
                parameters.setZoom(zoom);
                // A failed write returns before the stored level changes.
                if (!CameraController.applyParameters(controller, parameters)) {
                    return;
                }
            }
            ((CameraState) controller.currentCamera).zoomLevel = zoom;
        }
    }
}
