package unnamed;

/**
 * The operating camera's makeup presenter, which reports to its screen through MakeupCameraView.
 * CameraFragment names it MakeupPresenter, which is the selfie camera's presenter here, so it
 * stands under this name.
 */
public final class OperatingMakeupPresenter {
    public final MakeupCameraView view;

    public OperatingMakeupPresenter(MakeupCameraView view) {
        this.view = view;
    }
}
