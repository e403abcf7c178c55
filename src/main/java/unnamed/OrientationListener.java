package unnamed;


/**
 * Told the activity's orientation, for the frames' rotation.
 */
public interface OrientationListener extends CameraListener {
    void setOrientation(int orientation);

    /**
     * The device's orientation changed.
     */
    void onStatusChanged(int orientation);
}
