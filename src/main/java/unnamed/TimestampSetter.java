/*
 * Stores the given timestamp into the renderer's frame state when run; the next prepareFrame
 * copies it into the frame's parameters.
 */
package unnamed;

public final class TimestampSetter implements Runnable {

  public final CameraFrameRenderer renderer;

  public final long timestamp;

  public TimestampSetter(CameraFrameRenderer renderer, long timestamp) {
    this.renderer = renderer;
    this.timestamp = timestamp;
  }

  @Override
  public final void run() {
    renderer.state.timestamp = timestamp;
  }
}
