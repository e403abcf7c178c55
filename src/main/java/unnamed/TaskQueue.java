package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A serial queue of background work on its own thread; the number given is the thread's priority.
 */
public final class TaskQueue {
    public final Handler handler;

    public TaskQueue(int priority) {
        HandlerThread thread = new HandlerThread("TaskQueue");
        thread.setPriority(priority);
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    public final void post(Runnable runnable) {
        this.handler.post(runnable);
    }
}
