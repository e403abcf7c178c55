package unnamed;

/**
 * Receives what a camera2 still capture produced.
 */
public interface CaptureResultHandler {
}
