package unnamed;

/**
 * A source node of the camera, kept in CameraEvent.sources.
 */
public interface ResultHandler {
}
