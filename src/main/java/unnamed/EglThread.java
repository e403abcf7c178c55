package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * The thread of a GlEngineThread and the handler that runs its tasks; started when made.
 */
public final class EglThread {
    public HandlerThread handlerThread;
    public EngineHandler handler;

    public EglThread(String name) {
        handlerThread = new HandlerThread(name);
        handlerThread.start();
        handler = new EngineHandler(handlerThread.getLooper());
    }

    public static final class EngineHandler extends Handler {
        public EngineHandler(Looper looper) {
            super(looper);
        }
    }
}
