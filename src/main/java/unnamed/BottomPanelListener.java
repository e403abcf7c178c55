package unnamed;

import com.landafen.makeupselfie.camera.SelfieCameraBottomFragment;

/**
 * Hands the bottom bar's taps to the selfie camera screen.
 */
public final class BottomPanelListener implements SelfieCameraBottomFragment.ModeListener {
    public final SelfieCameraFragment cameraFragment;

    public BottomPanelListener(SelfieCameraFragment cameraFragment) {
        this.cameraFragment = cameraFragment;
    }
}
