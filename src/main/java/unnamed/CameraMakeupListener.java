package unnamed;

/**
 * The selfie camera's listener of its custom makeup panel (MakeupPanelController): the camera
 * screen that hosts the panel. The look it is handed goes to the camera's makeup presenter
 * (MakeupPresenter), which is not in the build yet; until then the camera keeps it.
 */
public final class CameraMakeupListener implements MakeupPanelController.MakeupListener {
    public final SelfieCameraFragment fragment;
    public CustomMakeupItem makeupItem;

    public CameraMakeupListener(SelfieCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMakeupChanged(CustomMakeupItem makeupItem) {
        this.makeupItem = makeupItem;
    }
}
