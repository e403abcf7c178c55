package unnamed;

/**
 * A node of the camera: anything registered in the camera's CameraEvent. The camera looks each up
 * by the listener interfaces that extend this one.
 */
public interface CameraListener {
}
