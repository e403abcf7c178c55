/*
 * A Runnable that picks one of four actions by type. Type 0 disconnects a held connection, if one
 * exists, and flushes pending Binder commands. Type 1 stops and then releases a held listener.
 * Type 2 handles an initialization timeout. Any other type completes a Completer.
 */
package unnamed;

import android.os.Binder;

import com.google.android.gms.ads.internal.zzt;

import java.util.Map;

public final class TaskRunnable4 implements Runnable {
    public final int type;
    public final Object target;

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ConnectionHolder holder = (ConnectionHolder) this.target;
                if (holder.connection != null) {
                    holder.connection.disconnect();

                    Binder.flushPendingCommands();
                    return;
                }
                return;
            case 1:
                ListenerOwner owner = (ListenerOwner) this.target;
                if (owner.listener != null) {
                    ((ListenerImpl) owner.listener).stop();
                    ((ListenerImpl) owner.listener).release();
                    return;
                }
                return;
            case 2:
                InitializationTracker tracker = (InitializationTracker) this.target;
                // The tracker's lock and the completed check mean the timeout is reported at most
                // once, and never after completion. The elapsed time is the clock value minus
                // startTime, cast to int. Both reporters log timeout, and the future fails.
                synchronized (tracker) {
                    if (!tracker.completed) {
                        tracker.reportStatus("com.google.android.gms.ads.MobileAds", false, "Timeout.", (int) (zzt.zzB().b() - tracker.startTime));
                        tracker.primaryReporter.report("com.google.android.gms.ads.MobileAds", "timeout");
                        tracker.secondaryReporter.report("com.google.android.gms.ads.MobileAds", "timeout");
                        tracker.future.fail(new Exception());
                    }
                    return;
                }
            default:
                Completer completer = (Completer) this.target;
                Map map = Completer.SHARED;
                completer.complete();
                return;
        }
    }

    public TaskRunnable4(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
