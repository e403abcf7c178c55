/*
 * Callback contract with three no-argument camera notifications: ready, start and stop.
 */
package unnamed;

public interface CameraCallback {
    void onCameraReady();

    void onStop();

    void onStart();
}
