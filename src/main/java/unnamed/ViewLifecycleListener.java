package unnamed;

import com.landafen.library.camera.MTCamera;

/**
 * A camera node told of the device's focus: onViewStart when a focus starts, onViewStop when it
 * succeeds, onViewResume when it fails and onBeforeOpen when it is cancelled.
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
