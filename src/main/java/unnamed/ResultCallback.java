package unnamed;

public abstract interface ResultCallback
{
  public abstract void onResult(CameraEvent paramCameraEvent);
}
