package unnamed;

import java.util.Objects;

public final class PosterCallback implements MakeupPanelController.MakeupListener {
    public final SelfieCameraFragment fragment;

    public PosterCallback(SelfieCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDataLoaded(final CustomMakeupItem customMakeupItem) {
        MakeupPresenter makeupEngine = fragment.makeupEngine;
        // Fails when the renderer is absent, even for a null item.
        Objects.requireNonNull(makeupEngine.renderer);
        // A null or unavailable item clears materials with code 3. Any other item loads on the io
        // executor.
        if (customMakeupItem != null && customMakeupItem.hasMaterial()) {
            MakeupLoader makeupListener = makeupEngine.listener;
            Objects.requireNonNull(makeupListener);
            new MakeupLoader.LoadTask(makeupListener, customMakeupItem).executeOnExecutor(AppExecutors.instance.io, new Void[0]);
        } else
            makeupEngine.applyMaterials(null, null, 3);
    }
}
