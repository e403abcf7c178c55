package unnamed;

/**
 * A camera node that is handed the camera controller before the controller initializes.
 */
public interface ControllerAwarePlugin extends CameraListener {
    void attach(FeatureCameraView controller, CameraEvent nodes);
}
