/*
 * Remote task that asks the bound pack service to sync the given packs for the client's package,
 * with results delivered through a SyncPacksCallback. A RemoteException is logged and handed to
 * the callback as a RuntimeException instead of propagating.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Map;

public final class SyncPacksTask extends RemoteTask {
    public final PackServiceClient owner;
    public final Map packs;
    public final CompletionSource callback;

    public SyncPacksTask(PackServiceClient owner, CompletionSource completion, Map packs, CompletionSource callback) {
        super(completion);
        this.owner = owner;
        this.packs = packs;
        this.callback = callback;
    }

    @Override
    public final void syncPacks() {
        try {
            ((PackService) this.owner.connection.service).syncPacks(this.owner.packageName, PackServiceClient.buildPackBundle(this.packs), new SyncPacksCallback(this.owner, this.callback));
        } catch (RemoteException e) {
            PackServiceClient.logger.error(e, "syncPacks");
            this.callback.setError(new RuntimeException(e));
        }
    }
}
