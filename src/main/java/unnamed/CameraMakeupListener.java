/*
 * Forwards a custom look chosen on the looks panel to the camera's presenter: a look with material
 * is applied by a background task; a null look or one without material makes the presenter apply
 * null materials instead.
 */
package unnamed;

import java.util.Objects;

public final class CameraMakeupListener implements MakeupPanelController.MakeupListener {
    public final SelfieCameraFragment fragment;

    public CameraMakeupListener(SelfieCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMakeupChanged(final CustomMakeupItem customMakeupItem) {
        MakeupPresenter makeupEngine = fragment.makeupPresenter;
        // Fails fast with NullPointerException when the presenter has no renderer yet.
        Objects.requireNonNull(makeupEngine.renderer);
        if (customMakeupItem != null && customMakeupItem.hasMaterial()) {
            MakeupTasks makeupListener = makeupEngine.effectManager;
            Objects.requireNonNull(makeupListener);
            // Runs on the shared TaskExecutor, so the UI thread never waits.
            new MakeupTasks.ApplyMakeupTask(makeupListener, customMakeupItem).executeOnExecutor(TaskExecutor.executor, new Void[0]);
        } else
            makeupEngine.applyMaterials(null, null, 3);
    }
}
