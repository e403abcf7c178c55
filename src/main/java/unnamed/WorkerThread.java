package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * The HandlerThread a GlThread runs on, with the handler on its looper.
 */
public final class WorkerThread {
    public final GlThread owner;
    public final String name;
    public HandlerThread thread;
    public Handler handler;

    public WorkerThread(GlThread owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    /**
     * Drops what is queued and ends the thread once its current message is done.
     */
    public final void quit() {
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        if (this.thread != null) {
            this.thread.quitSafely();
        }
        this.handler = null;
        this.thread = null;
    }

    public final class LooperHandler extends Handler {
        public LooperHandler(Looper looper) {
            super(looper);
        }
    }
}
