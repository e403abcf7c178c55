/*
 * Shows animated frames from frameReader one at a time by loading each through an image request
 * and releasing it only when its delay has passed. loadNextFrame reads the next delay and index,
 * then starts a request into a DelayTarget. That target posts itself to the main-looper handler at
 * its target time. The handler calls onFrameReady, which swaps the current frame, notifies
 * callbacks and starts the next load. The isRunning, isCleared and isLoadPending flags and the
 * pending slot are shared by these steps and decide whether a frame is shown, parked or released.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Objects;

public final class FrameLoader {
    /**
     * Notified in reverse order each time a new frame becomes current.
     */
    public final ArrayList<FrameCallback> callbacks;
    public final b63 requestManager;
    public final Handler handler;
    public final xx1 frameReader;
    public final gv2 bitmapPool;
    /**
     * Once true, every arriving frame is handed back for release instead of shown.
     */
    public boolean isCleared;
    /**
     * While false, an arriving frame is parked in pending rather than displayed.
     */
    public boolean isRunning;
    public f43<Bitmap> transformation;
    public c43<Bitmap> requestBuilder;
    /**
     * The frame on screen. When it is replaced, the old target is released through message 2.
     */
    public DelayTarget current;
    /**
     * True from the start of a load until onFrameReady runs, so at most one frame request is
     * outstanding.
     */
    public boolean isLoadPending;
    public DelayTarget next;
    public DelayTarget pending;
    /**
     * Shown until the first loaded frame arrives, then returned to bitmapPool and set to null.
     */
    public Bitmap firstFrame;

    public FrameLoader(wu2 glide, xx1 gifDecoder, int width, int height, f43<Bitmap> transformation, Bitmap firstFrame) {
        gv2 bitmapPool = glide.c;
        b63 requestManager = wu2.b(glide.e.getBaseContext());
        b63 builderManager = wu2.b(glide.e.getBaseContext());
        Objects.requireNonNull(builderManager);
        c43 bitmapRequest = new c43<>(builderManager.a, builderManager, Bitmap.class, builderManager.b).v(b63.l);
        i43 diskCacheStrategy = i43.a;
        c43 sizedRequest = bitmapRequest.v(((o43) ((o43) new o43().h(diskCacheStrategy).l()).p()).r(width, height));
        this.callbacks = new ArrayList<>();
        this.requestManager = requestManager;
        // Because the handler is bound to the main looper, frame delivery and release both run on
        // the UI thread.
        Handler handler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback());
        this.bitmapPool = bitmapPool;
        this.handler = handler;
        this.requestBuilder = sizedRequest;
        this.frameReader = gifDecoder;
        // setFrameTransform rejects a null transformation or first frame. It builds on
        // requestBuilder, so it has to run after requestBuilder is assigned above.
        this.setFrameTransform(transformation, firstFrame);
    }

    /**
     * Holds one loaded frame until targetTime. index is the frame index reported by the decoder
     * when the load began.
     */
    public static final class DelayTarget extends m23 {
        public final Handler handler;
        public final int index;
        public final long targetTime;
        public Bitmap resource;

        public DelayTarget(Handler handler, int index, long targetTime) {
            this.handler = handler;
            this.index = index;
            this.targetTime = targetTime;
        }

        @Override
        public final void g(Object resource, vn2 transition) {
            this.resource = (Bitmap)resource;
            Message msg = this.handler.obtainMessage(1, this);
            // targetTime is on the uptimeMillis clock that sendMessageAtTime uses, so a frame that
            // loads early still waits out its delay.
            this.handler.sendMessageAtTime(msg, this.targetTime);
        }
    }

    public final class FrameHandlerCallback implements Handler.Callback {

        @Override
        public final boolean handleMessage(Message msg) {
            // Message 1 shows a ready frame, and message 2 passes a frame that is no longer needed
            // to requestManager.j. Other codes return false.
            if (msg.what == 1) {
                DelayTarget target = (DelayTarget)msg.obj;
                FrameLoader.this.onFrameReady(target);
                return true;
            } else {
                if (msg.what == 2) {
                    DelayTarget target = (DelayTarget)msg.obj;
                    FrameLoader.this.requestManager.j(target);
                }

                return false;
            }
        }
    }

    public interface FrameCallback {
        void onFrameAvailable();
    }

    public final Bitmap getCurrentFrame() {
        // Before any frame has loaded, current is null and the initial bitmap is returned.
        return this.current != null ? this.current.resource : this.firstFrame;
    }

    public final void setFrameTransform(f43<Bitmap> transformation, Bitmap firstFrame) {
        Objects.requireNonNull(transformation, "Argument must not be null");
        this.transformation = transformation;
        Objects.requireNonNull(firstFrame, "Argument must not be null");
        this.firstFrame = firstFrame;
        this.requestBuilder = this.requestBuilder.v(new o43().g(transformation, true));
    }

    public final void onFrameReady(DelayTarget delayTarget) {
        // Cleared first so that loadNextFrame, called below, is allowed to start another request.
        this.isLoadPending = false;
        // A cleared loader releases the frame, a stopped one parks it for the next loadNextFrame,
        // and only a running one displays it.
        if (this.isCleared) {
            this.handler.obtainMessage(2, delayTarget).sendToTarget();
        } else if (!this.isRunning) {
            this.pending = delayTarget;
        } else {
            // A target with no bitmap is not shown, but it still triggers the next load.
            if (delayTarget.resource != null) {
                if (this.firstFrame != null) {
                    this.bitmapPool.a(this.firstFrame);
                    this.firstFrame = null;
                }
                DelayTarget previous = this.current;
                this.current = delayTarget;

                // Iterating from the end lets a callback remove itself from the list without the
                // others being skipped.
                for(int i = this.callbacks.size() - 1; i >= 0; --i) {
                    FrameCallback cb = this.callbacks.get(i);
                    cb.onFrameAvailable();
                }

                // The replaced frame is released only after the callbacks have been told about the
                // new one.
                if (previous != null) {
                    this.handler.obtainMessage(2, previous).sendToTarget();
                }
            }

            this.loadNextFrame();
        }
    }

    public final void loadNextFrame() {
        // Does nothing while stopped or while a request is already in flight.
        if (this.isRunning && !this.isLoadPending) {
            // A parked frame is shown before any new load starts, and onFrameReady then calls back
            // here to fetch the next one.
            if (this.pending != null) {
                DelayTarget temp = this.pending;
                this.pending = null;
                this.onFrameReady(temp);
            } else {
                this.isLoadPending = true;
                // The delay is read before b is called and the index after it. The target time is
                // now plus that delay: an uptime of 5000 with a delay of 100 gives 5100.
                int delay = this.frameReader.c();
                long targetTime = SystemClock.uptimeMillis() + (long)delay;
                this.frameReader.b();
                int nextIndex = this.frameReader.e();
                this.next = new DelayTarget(this.handler, nextIndex, targetTime);
                // A random signature keeps every frame request distinct.
                c43<Bitmap> request = this.requestBuilder.v((o43) new o43().e(new u82(Math.random())));
                // The decoder and the J flag are set directly on the built request before w starts
                // it loading into next.
                request.H = this.frameReader;
                request.J = true;
                request.w(this.next);
            }
        }
    }
}
