package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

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
     * The callback starts the threads (once); each running thread then makes its GL context again
     * if a stop tore it down. Without a callback the threads are left as they are.
     */
    public final void start(StartCallback callback) {
        if (callback == null) {
            return;
        }
        callback.run();
        for (int i = 0; i < this.threads.size(); i++) {
            final GlThread thread = this.threads.get(i);
            if (thread.handler != null) {
                thread.post(new Runnable() {
                    @Override
                    public void run() {
                        createGl(thread);
                    }
                });
            }
        }
    }

    /**
     * Each thread, the last started first, tears its GL down after the work already queued on it;
     * this returns once they all did, so a following start finds them torn down.
     */
    public final void stopAll() {
        for (int i = this.threads.size() - 1; i >= 0; i--) {
            GlThread thread = this.threads.get(i);
            if (thread.handler == null) {
                continue;
            }
            thread.processTasks();
            final CountDownLatch done = new CountDownLatch(1);
            thread.post(new Runnable() {
                @Override
                public void run() {
                    done.countDown();
                }
            });
            try {
                done.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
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
     * Runs on the thread, unless its GL is made already: a 1x1 pbuffer surface is made current,
     * the state turns GL_CREATED and the tasks are attached. A thread that fails to make its context tells the callbacks.
     */
    public final void createGl(GlThread thread) {
        if (thread.isGlCreated()) {
            return;
        }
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
