package unnamed;

/**
 * FrameListener whose methods all do nothing. They are final, so subclasses cannot add behaviour.
 */
public class NoOpMediaListener implements FrameListener {
   @Override
   public final void start() {
      //Do nothing
   }

   @Override
   public final void onCameraEvent(CameraEvent event) {
      //Do nothing
   }

   @Override
   public final void stop() {
      //Do nothing
   }
}
