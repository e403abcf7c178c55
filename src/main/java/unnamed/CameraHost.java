package unnamed;

/**
 * The beauty panel's host: the selfie camera whose presenter and effects take the panel's values.
 */
public final class CameraHost implements MakeupPanel.PanelCallback {
    public final SelfieCameraFragment cameraFragment;

    public CameraHost(SelfieCameraFragment cameraFragment) {
        this.cameraFragment = cameraFragment;
    }
}
