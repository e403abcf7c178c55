package unnamed;

/**
 * A camera node that processes frames and is stopped with the preview.
 */
public interface FrameProcessorHolder extends CameraListener {
    void stop();
}
