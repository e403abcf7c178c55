/*
 * Camera listener that adds a readiness callback and an integer status-change callback.
 */
package unnamed;

public interface TextureListener extends CameraListener {
   void onReady();
   void onStatusChanged(int status);
}
