package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * A named background thread with its handler, on which the AI engine's modules are registered.
 */
public final class BackgroundHandler implements Executor {
    public final String name;
    public HandlerThread handlerThread;
    public Handler handler;

    public BackgroundHandler(String name) {
        this.name = name;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }

    public final void quit() {
        this.handlerThread.quit();
    }

    public final class WorkHandler extends Handler {
        public WorkHandler(Looper looper) {
            super(looper);
        }
    }
}
