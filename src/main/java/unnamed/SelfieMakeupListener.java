package unnamed;

/**
 * The selfie camera's listener of its makeup presenter (MakeupPresenter): the camera screen whose
 * face detector, panels and loading dialog the presenter reaches.
 */
public final class SelfieMakeupListener implements MakeupPresenter.MakeupListener {
    public final SelfieCameraFragment fragment;

    public SelfieMakeupListener(SelfieCameraFragment fragment) {
        this.fragment = fragment;
    }
}
