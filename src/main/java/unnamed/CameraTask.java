/*
 * Runnable that holds a state callback and camera info, and whose run only checks that the
 * callback is not null, throwing NullPointerException when it is.
 */
package unnamed;

import com.landafen.library.camera.MTCamera;

import java.util.Objects;

public final class CameraTask implements Runnable {
    public final CameraStateCallback host;
    public final MTCamera.CameraInfo info;

    public CameraTask(CameraStateCallback host, MTCamera camera, MTCamera.CameraInfo info) {
        this.host = host;
        this.info = info;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(host);
    }
}
