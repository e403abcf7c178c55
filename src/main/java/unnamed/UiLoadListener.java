package unnamed;

/**
 * Told by a PartLayerManager when its kernel has reloaded its parts: onLoaded runs on the UI
 * thread of the owning session's activity.
 */
public final class UiLoadListener implements PartLayerManager.LoadListener {
    public final EffectContext owner;
    public final Runnable onLoaded;

    public UiLoadListener(EffectContext owner, Runnable onLoaded) {
        this.owner = owner;
        this.onLoaded = onLoaded;
    }
}
