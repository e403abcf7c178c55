/*
 * Calls target.update() repeatedly by reposting itself on zzs.zza with a delay of 250 until stop()
 * is called; stop() also calls update one final time.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.zzs;

public final class RepeatingUpdater implements Runnable {
    public final UpdateTask target;
    public boolean stopped = false;

    public RepeatingUpdater(UpdateTask updateTask) {
        this.target = updateTask;
    }

    public final void start() {
        stopped = false;
        // Removing first keeps only one pending post when start is called repeatedly.
        zzs.zza.removeCallbacks(this);
        zzs.zza.postDelayed(this, 250L);
    }

    @Override
    public final void run() {
        if (!stopped) {
            target.update();
            zzs.zza.removeCallbacks(this);
            zzs.zza.postDelayed(this, 250L);
        }
    }

    public final void stop() {
        stopped = true;
        target.update();
    }
}
