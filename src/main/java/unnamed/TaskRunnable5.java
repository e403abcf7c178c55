/*
 * Runs one of two deferred actions chosen by taskType, with target cast to the type that action
 * needs.
 */
package unnamed;

import android.util.Log;

public final class TaskRunnable5 implements Runnable {
    @Override
    public final void run() {
        switch (this.taskType) {
            // Type 0 reports a fixed billing response code with null details to a
            // SkuDetailsCallback2.
            case 0:
                ((SkuDetailsCallback2) this.target).onSkuDetailsResponse(com.android.billingclient.api.g.l, null);
                break;
            // Any other type force-releases a WakeLockWrapper still held when this runs; if
            // releaseExpired leaves it held, the count is set to 1 so the releaseNow call acts on
            // a single remaining reference.
            default:
                WakeLockWrapper wakeLock = (WakeLockWrapper) this.target;
                // The held checks and both releases run under wakeLock.lock, as one step relative
                // to other code locking it.
                synchronized (wakeLock.lock) {
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.releaseExpired();
                        if (wakeLock.isHeld()) {
                            wakeLock.refCount = 1;
                            wakeLock.releaseNow();
                        }
                    }
                }
                break;
        }
    }

    public TaskRunnable5(Object obj, int i) {
        this.taskType = i;
        this.target = obj;
    }

    public final int taskType;
    public final Object target;
}
