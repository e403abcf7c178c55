package unnamed;

/**
 * The selfie camera's side of its looks panel: the camera screen.
 */
public final class CameraMakeupCallback implements MakeupPanel2.Callback {
    public final SelfieCameraFragment fragment;

    public CameraMakeupCallback(SelfieCameraFragment fragment) {
        this.fragment = fragment;
    }
}
