package unnamed;

/**
 * A camera node told of the answer to the camera's permission request.
 */
public interface LifecycleListener extends CameraListener {
    default void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
    }
}
