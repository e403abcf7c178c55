package unnamed;

/**
 * The selfie camera's listener of its custom makeup panel (MakeupPanelController): the look it is
 * handed is parsed by the camera's makeup presenter's tasks, which put it on.
 */
public final class CameraMakeupListener implements MakeupPanelController.MakeupListener {
    public final SelfieCameraFragment fragment;

    public CameraMakeupListener(SelfieCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMakeupChanged(CustomMakeupItem makeupItem) {
        new MakeupTasks.ApplyMakeupTask(fragment.makeupPresenter.effectManager, makeupItem).executeOnExecutor(TaskExecutor.executor, new Void[0]);
    }
}
