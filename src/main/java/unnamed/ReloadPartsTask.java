package unnamed;

/**
 * Queued by PartLayerManager.applyUpdates: reloads the kernel's parts, running afterReload in the
 * reload's place for the caller's step.
 */
public final class ReloadPartsTask implements Runnable {
    public final PartLayerManager manager;
    public final Runnable afterReload;

    public ReloadPartsTask(PartLayerManager manager, Runnable afterReload) {
        this.manager = manager;
        this.afterReload = afterReload;
    }

    @Override
    public void run() {
        manager.reloadParts(afterReload);
    }
}
