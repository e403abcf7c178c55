/*
 * Runnable whose two shared instances differ only by type. Type 0 starts the DelayedTask
 * singleton, skipping it when CrashGuard reports the class disabled and passing any throwable to
 * CrashGuard.handleError instead of letting it escape run. Any other type reads a static field of
 * AlarmManagerSchedulerBroadcastReceiver.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class DelayedTaskRunner implements Runnable {
    public static final DelayedTaskRunner RUN_DELAYED_TASK = new DelayedTaskRunner(0);
    public static final DelayedTaskRunner LOAD_ALARM_RECEIVER = new DelayedTaskRunner(1);
    public final int type;

    public DelayedTaskRunner(int i) {
        this.type = i;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                DelayedTask delayedTask = DelayedTask.instance;
                if (!CrashGuard.isDisabled(DelayedTask.class)) {
                    try {
                        // Runs the task only once
                        if (!DelayedTask.started.get()) {
                            // The flag is set before execute runs, so a task that throws is not
                            // tried again on a later run.
                            DelayedTask.started.set(true);
                            DelayedTask.instance.execute();
                            return;
                        }
                        return;
                    } catch (Throwable th) {
                        CrashGuard.handleError(th, DelayedTask.class);
                        return;
                    }
                } else {
                    return;
                }
            default:
                // Only touches the receiver class so that it gets initialized
                int i = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
        }
    }
}
