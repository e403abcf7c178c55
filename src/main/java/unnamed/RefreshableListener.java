/*
 * A camera listener that also receives a refresh call with no arguments.
 */
package unnamed;

public interface RefreshableListener extends CameraListener {
    void onRefresh();
}
