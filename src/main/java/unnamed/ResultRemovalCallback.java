/*
 * When the tracker reports a release, removes the held pending result from the registry's
 * pendingResults collection.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ResultRemovalCallback implements PendingResultTracker.Callback {
    public final BasePendingResult pendingResult;
    public final PendingResultRegistry registry;

    public ResultRemovalCallback(PendingResultRegistry registry, BasePendingResult pendingResult) {
        this.registry = registry;
        this.pendingResult = pendingResult;
    }

    @Override
    public final void onRelease() {
        this.registry.pendingResults.remove(this.pendingResult);
    }
}
