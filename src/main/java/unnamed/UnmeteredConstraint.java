/*
 * A constraint for work that requires an unmetered network. isMet picks the work specs that ask
 * for UNMETERED, or TEMPORARILY_UNMETERED on API 30 and up. isNetworkValid judges a NetworkState
 * from the tracker passed to the superclass.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public final class UnmeteredConstraint extends Constraint {
    public UnmeteredConstraint(Context context, TrackerConfig iStartForegroundService) {
        // The network tracker comes from the shared ControllerFactory instance for this context.
        super((NetworkStateTracker) ControllerFactory.getInstance(context, iStartForegroundService).networkStateTracker);
    }

    @Override
    public final boolean isMet(WorkSpec workSpec) {
        NetworkType networkType = workSpec.constraints.requiredNetworkType;
        NetworkType unmetered = NetworkType.UNMETERED;
        // Below API 30, a spec asking for TEMPORARILY_UNMETERED is not matched by this constraint.
        return networkType == unmetered || Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED;
    }

    @Override
    public final boolean isNetworkValid(Object o) {
        NetworkState state = (NetworkState)o;
        // True holds the work back: only a connected, unmetered network lets it run.
        return !state.connected || state.metered;
    }
}
