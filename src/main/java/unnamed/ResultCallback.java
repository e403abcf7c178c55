/*
 * Callback contract for receiving a single CameraEvent.
 */
package unnamed;

public abstract interface ResultCallback
{
  public abstract void onCameraEvent(CameraEvent paramCameraEvent);
}
