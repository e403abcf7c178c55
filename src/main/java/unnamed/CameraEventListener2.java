package unnamed;

import com.landafen.library.camera.MTCamera;

import java.util.List;

/**
 * A camera node told of the security programs that may block the camera, once they are loaded.
 */
public interface CameraEventListener2 extends CameraListener {
    default void onSecurityProgramsFound(List<MTCamera.SecurityProgram> programs) {
    }

    default void onProgramsUnavailable() {
    }
}
