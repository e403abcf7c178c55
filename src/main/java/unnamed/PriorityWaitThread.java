/*
 * Creates a thread named GmsDynamite in the given group that drops to the lowest priority and
 * blocks on its own monitor until it is interrupted, then exits.
 */
package unnamed;

import android.os.Process;

public final class PriorityWaitThread extends Thread {
    public PriorityWaitThread(ThreadGroup threadGroup) {
        super(threadGroup, "GmsDynamite");
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        // 19 is Android's lowest thread priority, so this idle thread never competes with useful
        // work.
        Process.setThreadPriority(19);
        synchronized (this) {
            // Keeps the thread alive until it is interrupted.
            try {
                while (true) {
                    wait();
                }
            } catch (InterruptedException e) {
            }
        }
    }
}
