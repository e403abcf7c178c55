/*
 * Releases the held camera when run, and does nothing if the task was constructed with null. As a
 * Runnable, it can be posted to a thread or an executor.
 */
package unnamed;

import com.landafen.library.camera.MTCamera;

public final class CameraReleaseTask implements Runnable {

    public final MTCamera camera;

    public CameraReleaseTask(MTCamera camera) {
        this.camera = camera;
    }

    @Override
    public void run() {
        MTCamera camera = this.camera;
        if (camera != null) {
            camera.release();
        }
    }
}
