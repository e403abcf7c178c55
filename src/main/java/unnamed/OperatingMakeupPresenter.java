package unnamed;

/**
 * The operating camera's makeup presenter, which reports to its screen through MakeupCameraView.
 * CameraFragment names it MakeupPresenter, which is the selfie camera's presenter here, so it
 * stands under this name. Its parse tasks (MakeupTasks) parse the look that the looks list puts
 * on, and the parsed look goes to the screen.
 */
public final class OperatingMakeupPresenter implements MakeupParseView {
    public final MakeupCameraView view;
    public final MakeupTasks tasks = new MakeupTasks(this);

    public OperatingMakeupPresenter(MakeupCameraView view) {
        this.view = view;
    }

    @Override
    public final void onMakeupParsed(MakeupItem makeupItem) {
        view.onMakeupStateChanged(makeupItem);
    }

    @Override
    public final void onCustomMakeupParsed(CustomMakeupItem customMakeup) {
    }

    @Override
    public final void onParseStarted() {
    }

    @Override
    public final void onParseFinished() {
    }
}
