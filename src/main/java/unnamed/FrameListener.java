package unnamed;

public interface FrameListener extends CameraListener {

  /**
   * Called with each captured frame event.
   */
  void onCapture(FrameEvent event);

  /**
   * Deprecated together with stop; implementations must still provide both.
   */
  @Deprecated
  void start();

  @Deprecated
  void stop();

  /** As a camera extension: whether it takes the next preview frame. */
  default boolean isEnabled() {
    return false;
  }

  default void onFrame(byte[] data, int width, int height) {
  }

  default void onPendingFrame() {
  }
}
