package unnamed;

import java.util.ArrayList;

/**
 * A stage of the preview's render chain (camera input, session, screen) that lives on one
 * GlThread: it is set up when the thread's GL engine is attached and torn down when it is
 * detached, and runs its work on that thread.
 */
public abstract class RenderState implements ViewLifecycle, NamedItem2 {
    public static final String STATE_NOT_PREPARE = "STATE_NOT_PREPARE";
    public static final String STATE_PREPARE_FINISH = "STATE_PREPARE_FINISH";

    /**
     * Set while a preview stops, so stages can tell a teardown from a pause.
     */
    public static volatile boolean stopping;

    /**
     * Told when a stage is ready (set up) and when it is not any more.
     */
    public interface Listener {
        void onStateChanged(RenderState stage, boolean ready);
    }

    public final GlThread engine;
    public volatile String stateName = STATE_NOT_PREPARE;
    public volatile boolean paused;
    public volatile boolean stopRequested;
    public final ArrayList<Listener> renderListeners = new ArrayList<>();
    public Listener listener;
    /**
     * The screen stage the frames of this stage end on.
     */
    public SurfaceRenderer surfaceRenderer;

    public RenderState(GlThread engine) {
        this.engine = engine;
    }

    public String getTag() {
        return getName();
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public final void addCallback(Listener callback) {
        synchronized (this.renderListeners) {
            if (!this.renderListeners.contains(callback)) {
                this.renderListeners.add(callback);
            }
        }
    }

    /**
     * Posts to the stage's thread; false while the thread has no handler.
     */
    public final boolean post(Runnable runnable, String name) {
        return this.engine.handler != null && this.engine.post(runnable);
    }

    public final boolean postTask(Runnable runnable, String name) {
        return post(runnable, name);
    }

    public final void queueEvent(Runnable runnable) {
        post(runnable, null);
    }

    public final void enqueue(Runnable runnable, String name) {
        post(runnable, name);
    }

    public void onSetup() {
    }

    public void onTeardown() {
    }

    public void start() {
        this.stopRequested = false;
        this.paused = false;
        onSetup();
        this.stateName = STATE_PREPARE_FINISH;
        notifyListeners(true);
    }

    public void stop() {
        if (STATE_NOT_PREPARE.equals(this.stateName)) {
            return;
        }
        this.stateName = STATE_NOT_PREPARE;
        onTeardown();
        notifyListeners(false);
    }

    private void notifyListeners(boolean ready) {
        ArrayList<Listener> listeners;
        synchronized (this.renderListeners) {
            listeners = new ArrayList<>(this.renderListeners);
        }
        for (Listener l : listeners) {
            l.onStateChanged(this, ready);
        }
        if (this.listener != null) {
            this.listener.onStateChanged(this, ready);
        }
    }

    public void pause() {
        pauseAsync(null);
    }

    public void pauseQuietly() {
        pauseAsync(null);
    }

    public void pauseAsync(final Runnable done) {
        this.engine.runOnThread(new Runnable() {
            @Override
            public void run() {
                RenderState.this.paused = true;
                if (done != null) {
                    done.run();
                }
            }
        });
    }

    public void stopAsync(final Runnable done) {
        this.stopRequested = true;
        this.engine.runOnThread(new Runnable() {
            @Override
            public void run() {
                RenderState.this.stop();
                if (done != null) {
                    done.run();
                }
            }
        });
    }

    /**
     * Asks the stage to drop the frames still coming; its thread then tears it down.
     */
    public final void shutdown() {
        this.stopRequested = true;
    }

    public void clearStats() {
    }

    /**
     * Gives a frame request back to the stage's queue once it is done with.
     */
    public void returnFrame(FrameRequest request) {
    }

    /**
     * The frame went through this stage; the GL drawing of the next stages is the renderer
     * stand-in's, so the request is done with.
     */
    public void finishFrame(int status, FrameRequest request) {
        returnFrame(request);
    }

    public void failFrame(int status, FrameRequest request, String message) {
        if (request != null) {
            returnFrame(request);
        }
    }

    @Override
    public void onAttached(EglCore eglCore) {
        start();
    }

    @Override
    public void onDetached() {
        stop();
    }

    @Override
    public void onDestroyed() {
    }
}
