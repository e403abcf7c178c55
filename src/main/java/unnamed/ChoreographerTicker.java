/*
 * Records the latest Choreographer frame time on its own handler thread while at least one user is
 * attached. Every Choreographer call runs on that thread through messages, so the user count needs
 * no lock. The first user starts frame callbacks. When the last user leaves, the callbacks stop
 * and the stored time is cleared. frameTimeNanos is volatile so that other threads can read it.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Choreographer;

public final class ChoreographerTicker implements Choreographer.FrameCallback, Handler.Callback {
    public Choreographer choreographer;
    public int callbackCount;
    public final Handler handler;
    /**
     * Zero before the first frame and after the last user is removed.
     */
    public volatile long frameTimeNanos;
    public static final ChoreographerTicker shared = new ChoreographerTicker();

    public ChoreographerTicker() {
        HandlerThread thread = new HandlerThread("ChoreographerOwner:Handler");
        thread.start();
        handler = new Handler(thread.getLooper(), this);
        // Choreographer.getInstance needs a looper thread, so binding is deferred to the handler.
        // Messages are handled in order, so this one runs before any later add or remove.
        handler.sendEmptyMessage(0);
    }

    // 0 binds the Choreographer on the handler thread, 1 adds a frame listener, 2 removes one.
    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                choreographer = Choreographer.getInstance();
                return true;
            case 1:
                int i = callbackCount + 1;
                callbackCount = i;
                if (i == 1) {
                    choreographer.postFrameCallback(this);
                }
                return true;
            case 2:
                i = callbackCount - 1;
                callbackCount = i;
                if (i == 0) {
                    choreographer.removeFrameCallback(this);
                    frameTimeNanos = 0;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void doFrame(long frameTime) {
        frameTimeNanos = frameTime;
        // Re-posts itself with a delay, so after the first frame the time is refreshed about every
        // 500 ms rather than on every frame.
        choreographer.postFrameCallbackDelayed(this, 500);
    }
}
