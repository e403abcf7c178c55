package unnamed;

import java.util.ArrayList;

/**
 * The GL preview's render threads: primary (camera input), render (session), an optional
 * tertiary one and secondary (screen). Each started thread gets a Slot as its first task, which
 * makes the thread's EGL context (shared with the primary one) and attaches the thread's tasks.
 */
public class ThreadManager {
    /**
     * Told when a render thread could not share the primary thread's GL context.
     */
    public interface ShareErrorCallback {
        void onError();
    }

    public final GlThread primaryThread = new EngineThread("MTPrimaryEglEngine");
    public final GlThread renderThread = new EngineThread("MTRenderEglEngine");
    public final GlThread tertiaryThread = new EngineThread("MTTertiaryEglEngine");
    public final GlThread secondaryThread = new EngineThread("MTSecondaryEglEngine");
    public boolean secondaryEnabled;
    public boolean tertiaryEnabled;
    public final ArrayList<GlThread> threads = new ArrayList<>();
    public final ArrayList<Slot> slots = new ArrayList<>();
    public final ArrayList<ShareErrorCallback> callbacks = new ArrayList<>();
    public CameraEvent event;

    public final void addCallback(ShareErrorCallback callback) {
        synchronized (this.callbacks) {
            if (!this.callbacks.contains(callback)) {
                this.callbacks.add(callback);
            }
        }
    }

    public final void reset() {
        this.event = null;
    }

    /**
     * Without a callback the threads are left as they are.
     */
    public final void start(StartCallback callback) {
        if (callback != null) {
            callback.run();
        }
    }

    /**
     * Each thread tears its GL down after the work already queued on it.
     */
    public final void stopAll() {
        for (int i = 0; i < this.threads.size(); i++) {
            GlThread thread = this.threads.get(i);
            if (thread.handler != null) {
                thread.processTasks();
            }
        }
    }

    public final class Slot implements ViewLifecycle, ThreadAware {
        public final ArrayList<GlThread> owners;
        public final int index;

        public Slot(ArrayList<GlThread> owners, int index) {
            this.owners = owners;
            this.index = index;
        }

        @Override
        public final void onThreadStarted() {
            final GlThread thread = this.owners.get(this.index);
            thread.post(new Runnable() {
                @Override
                public void run() {
                    createGl(thread);
                }
            });
        }

        @Override
        public final void onThreadStopped() {
        }

        @Override
        public final void onAttached(EglCore eglCore) {
        }

        @Override
        public final void onDetached() {
        }

        @Override
        public final void onDestroyed() {
        }
    }

    /**
     * Runs on the thread: a 1x1 pbuffer surface is made current, the state turns GL_CREATED and
     * the tasks are attached. A thread that fails to make its context tells the callbacks.
     */
    public final void createGl(GlThread thread) {
        try {
            EglCore14 primary = this.primaryThread.engine;
            EglContextHandle shared = thread == this.primaryThread || primary == null ? null : primary.context;
            thread.engine = new EglCore14(shared);
            thread.surface = thread.engine.createPbufferSurface(1, 1);
            thread.engine.makeCurrent(thread.surface);
        } catch (RuntimeException e) {
            LogConfig.error(thread.threadName, "EGL setup failed", e);
            if (thread != this.primaryThread) {
                ArrayList<ShareErrorCallback> listeners;
                synchronized (this.callbacks) {
                    listeners = new ArrayList<>(this.callbacks);
                }
                for (ShareErrorCallback callback : listeners) {
                    callback.onError();
                }
            }
            return;
        }
        thread.state = "GL_CREATED";
        ArrayList<ViewLifecycle> tasks;
        synchronized (thread.tasks) {
            tasks = new ArrayList<>(thread.tasks);
        }
        for (ViewLifecycle task : tasks) {
            task.onAttached(thread.engine);
        }
    }

    public static final class EngineThread extends GlThread {
        public EngineThread(String threadName) {
            super(threadName);
        }

        @Override
        public final String getName() {
            return this.threadName;
        }
    }
}
