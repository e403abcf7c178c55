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
}
