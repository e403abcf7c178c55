/*
 * Holds an AdsConfig and an AdsState built at construction and reacts to a boolean toggle by
 * moving config.refreshTime between the config and the zzg object passed in. Listeners are added
 * under lock into a HashSet, so adding the same listener twice keeps one entry.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.ads.internal.zzt;

import java.util.HashSet;

public final class AdsStateTracker implements ToggleListener {

    public final Object lock = new Object();
    public final zzg logger;
    public final HashSet<StateListener> listeners = new HashSet<>();
    public final HashSet pendingListeners = new HashSet<>();

    public boolean ready = false;

    public final AdsConfig config;

    public final AdsState state;

    public AdsStateTracker(String clientId, zzg prefs) {
        this.config = new AdsConfig(clientId, prefs);
        this.logger = prefs;
        this.state = new AdsState();
    }

    public final void addListener(StateListener stateListener) {
        synchronized (lock) {
            listeners.add(stateListener);
        }
    }

    // On true, restores the stored value unless it has expired; on false, saves it with the current time.
    @Override
    public final void onToggle(boolean currentValue) {
        final long currentTime = zzt.zzB().currentTimeMillis();
        if (currentValue) {
            // Expiry compares the gap from logger.zzd() to now against the STATE_EXPIRY flag. For
            // example, 5000 - 1000 = 4000 against a flag of 3000 sets refreshTime to -1, while a
            // flag of 5000 takes logger.zzc() instead.
            if (currentTime - logger.zzd() > (Long) zzay.zzc().getValue(AdFlags.STATE_EXPIRY)) {
                config.refreshTime = -1;
            } else {
                config.refreshTime = logger.zzc();
            }
            ready = true;

        } else {
            // The current time is written before refreshTime, and both go through logger.
            logger.zzt(currentTime);
            logger.zzJ(config.refreshTime);
        }
    }
}
