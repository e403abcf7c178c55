/*
 * Callback that receives each UpdateEvent through onUpdate.
 */
package unnamed;

public interface EventCallback2 {
    void onUpdate(UpdateEvent cameraUpdate);
}
