package unnamed;

import com.landafen.library.camera.MTCamera;

/**
 * A camera node told of a capture: its start, the shutter, its end and the picture taken.
 */
public interface CaptureListener extends CameraListener {
    default void onSessionStart(MTCamera camera) {
    }

    default void onSessionReady(MTCamera camera) {
    }

    default void onSessionEnd(MTCamera camera) {
    }

    default void onCaptureFinished(MTCamera camera, MTCamera.FrameData picture) {
    }
}
