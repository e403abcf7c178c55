package unnamed;

/**
 * A camera node that keeps its host; the camera controller clears it when the camera's resources
 * are released.
 */
public interface ResettableListener extends CameraListener {
    void setHost(HostHolder host);
}
