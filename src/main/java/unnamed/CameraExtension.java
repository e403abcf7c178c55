package unnamed;

/**
 * A camera node that the camera keeps among its extensions, which see the preview frames.
 */
public interface CameraExtension {
}
