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

  /** An extension that is not enabled gets no frames. */
  boolean isEnabled();

  void onFrame(byte[] data, int width, int height);

  void onPendingFrame();

  /** Marks the start and the end of a named stage of the frame's processing. */
  void begin(String stage);

  void end(String stage);
}
