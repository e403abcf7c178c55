package unnamed;

import com.landafen.library.camera.MTCamera;

/**
 * A camera node told when the preview is released, shows its first frame, pauses and resumes.
 */
public interface ViewLifecycleListener extends CameraListener {
    default void onBeforeOpen(MTCamera camera) {
    }

    default void onViewStart(MTCamera camera) {
    }

    default void onViewStop(MTCamera camera) {
    }

    default void onViewResume(MTCamera camera) {
    }
}
