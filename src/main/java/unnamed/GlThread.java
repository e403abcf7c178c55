/*
 * Drives the tasks of a GL worker through a three-value state string: THREAD_QUITED,
 * THREAD_RUNNING and GL_CREATED. While the state is quitted, addTask and removeTask edit the task
 * list directly on the caller's thread. Otherwise they post the edit to the handler, so that task
 * callbacks run on that thread. processTasks and setState also do their work through the handler.
 * The task list is shared between threads and is guarded by synchronizing on the list itself. Any
 * call that posts needs a non-null handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public abstract class GlThread implements NamedItem2 {

    private static final String GL_CREATED = "GL_CREATED";

    private static final String THREAD_QUITED = "THREAD_QUITED";

    private static final String THREAD_RUNNING = "THREAD_RUNNING";

    public EglCore14 engine;

    public FrameHolder frameHolder;

    public EglSurfaceImpl surface;

    public FrameCallback frameCallback;

    public WorkerThread workerThread = null;

    public Handler handler = null;

    /**
     * The state starts as THREAD_QUITED. It is volatile because callers read it on any thread,
     * while setState and processTasks write it on the handler thread.
     */
    public volatile String state = THREAD_QUITED;

    /**
     * The order of this list is the order in which processTasks calls each task. Tasks added with
     * created=true go to the front.
     */
    public final ArrayList<ViewLifecycle> tasks = new ArrayList<>();

    public final String threadName;

    /**
     * A set workerThread wins: then only its thread counts. The handler's looper is compared only
     * when workerThread is null, and with both null the answer is false.
     */
    public final boolean isCurrentThread() {
        WorkerThread workerThread = this.workerThread;
        if (workerThread != null) {
            if (Thread.currentThread() != workerThread.thread) {
                return false;
            }
        } else {
            Handler handler = this.handler;
            if (handler == null || handler.getLooper() != Looper.myLooper()) {
                return false;
            }
        }
        return true;
    }

    public final boolean isAlive() {
        // This is true for THREAD_RUNNING, GL_CREATED and any other string stored through
        // setState.
        return !THREAD_QUITED.equals(this.state);
    }

    public final boolean isGlCreated() {
        return GL_CREATED.equals(this.state);
    }

    public final boolean post(Runnable runnable) {
        // This throws NullPointerException if handler is null. Handler.post returns false when the
        // looper is exiting, and the runnable then never runs.
        return this.handler.post(runnable);
    }

    public GlThread(String threadName) {
        this.threadName = threadName;
    }

    public interface Callback {
        void onReady();
    }

    public final void addTask(final ViewLifecycle task, final boolean created) {
        // The state is read here on the caller's thread. It can change before the posted runnable
        // runs, so the runnable checks it again.
        if (THREAD_QUITED.equals(this.state)) {
            synchronized (this.tasks) {
                // contains uses equals, so a task already present is not added twice.
                if (!this.tasks.contains(task)) {
                    if (created) {
                        this.tasks.add(0, task);
                    } else {
                        this.tasks.add(task);
                    }
                }
            }
        } else {
            post(
                    new Runnable() {
                        @Override
                        public final void run() {
                            // The pause and onAttached calls below run even when the task was
                            // already in the list. Only the insertion is guarded by contains.
                            synchronized (GlThread.this.tasks) {
                                if (!GlThread.this.tasks.contains(task)) {
                                    if (created) {
                                        GlThread.this.tasks.add(0, task);
                                    } else {
                                        GlThread.this.tasks.add(task);
                                    }
                                }
                            }
                            if (!GlThread.THREAD_QUITED.equals(GlThread.this.state)) {
                                if (task instanceof ViewCallbacks) {
                                    Handler handler = GlThread.this.handler;
                                    ((ViewCallbacks) task).pause();
                                }
                            }
                            // A task added after GL creation is attached to the engine at once
                            if (GlThread.GL_CREATED.equals(GlThread.this.state)) {
                                task.onAttached(GlThread.this.engine);
                            }
                        }
                    }
            );
        }
    }

    /**
     * While running, the task gets onDetached (only if GL exists) and resume before removal.
     * While quitted, it is removed without callbacks.
     */
    public final void removeTask(final ViewLifecycle task) {
        if (!THREAD_QUITED.equals(this.state)) {
            post(
                    new Runnable() {
                        @Override
                        public final void run() {
                            synchronized (GlThread.this.tasks) {
                                // A task that is absent makes this a no-op, so a repeated remove
                                // does nothing. Callbacks run before the removal, while the list
                                // lock is held.
                                if (GlThread.this.tasks.contains(task)) {
                                    if (GlThread.GL_CREATED.equals(GlThread.this.state)) {
                                        task.onDetached();
                                    }
                                    if (!GlThread.THREAD_QUITED.equals(GlThread.this.state)) {
                                        if (task instanceof ViewCallbacks) {
                                            ((ViewCallbacks) task).resume();
                                        }
                                    }
                                    GlThread.this.tasks.remove(task);
                                }
                                return;
                            }
                        }
                    }
            );
        } else {
            // In the quitted state the task leaves the list without onDetached or resume.
            synchronized (this.tasks) {
                if (this.tasks.contains(task)) {
                    this.tasks.remove(task);
                }
            }
        }
    }

    /**
     * The timing hook runs on the caller's thread, and the teardown runs later on the handler
     * thread. If GL was never created, each ViewCallbacks task only gets release() and the state
     * stays as it is. Otherwise the whole GL stack is torn down and the state becomes
     * THREAD_RUNNING.
     */
    public final void processTasks() {
        if (MakeupUtils2.timeEnabled) {
            getName();
            MakeupUtils2.refreshTimeIfEnabled();
        }
        post(
                new Runnable() {
                    @Override
                    public final void run() {
                        if (MakeupUtils2.timeEnabled) {
                            GlThread.this.getName();
                            MakeupUtils2.refreshTimeIfEnabled();
                        }
                        if (!GlThread.GL_CREATED.equals(GlThread.this.state)) {
                            GlThread.this.getName();
                            String currentState = GlThread.this.state;
                            MakeupUtils2.updateTimeNow();
                            synchronized (GlThread.this.tasks) {
                                ArrayList<ViewLifecycle> tasks = GlThread.this.tasks;
                                int size = tasks.size();
                                for (int i = 0; i < size; i++) {
                                    ViewLifecycle task = tasks.get(i);
                                    if (task instanceof ViewCallbacks) {
                                        ((ViewCallbacks) task).release();
                                    }
                                }
                            }
                        } else {
                            // Tear down GL resources of all tasks, then the frame holder and the engine
                            FrameCallback timing = GlThread.this.frameCallback;
                            long timeStartNanosGpu;
                            // A start of 0 marks a run that is not measured. The check further
                            // down needs a positive start, so disabled or missing timing skips it.
                            if (timing != null && timing.enabled) {
                                timeStartNanosGpu = System.nanoTime();
                            } else {
                                timeStartNanosGpu = 0L;
                            }
                            // Tasks get onDetached while the frame holder and engine still
                            // exist, so they can free their GL objects first.
                            synchronized (GlThread.this.tasks) {
                                ArrayList<ViewLifecycle> tasks = GlThread.this.tasks;
                                int size = tasks.size();
                                for (int i = 0; i < size; i++) {
                                    tasks.get(i).onDetached();
                                }
                            }
                            if (MakeupUtils2.timeEnabled) {
                                GlThread.this.getName();
                                MakeupUtils2.refreshTimeIfEnabled();
                            }
                            if (timing != null && timing.enabled && timeStartNanosGpu > 0L) {
                                // Integer division truncates nanoseconds to milliseconds. For
                                // example, 2,500,000 ns gives 2 ms.
                                long elapsedMillis = (System.nanoTime() - timeStartNanosGpu) / 1000000L;
                                throw null;
                            }
                            // frameHolder is destroyed and then nulled, so a second teardown skips
                            // it. The engine is released but its field keeps the reference, while
                            // surface is cleared.
                            FrameHolder frameHolder = GlThread.this.frameHolder;
                            if (frameHolder != null) {
                                if (MakeupUtils2.timeEnabled) {
                                    MakeupUtils2.updateTime();
                                }
                                frameHolder.destroy();
                                GlThread.this.frameHolder = null;
                            }
                            EglCore14 engine = GlThread.this.engine;
                            if (engine != null) {
                                engine.release();
                            }
                            GlThread.this.surface = null;
                            // The state moves to running, not quitted. Later addTask and
                            // removeTask calls still post to the handler, but onAttached and
                            // onDetached fire only once the state is GL_CREATED again.
                            GlThread.this.state = GlThread.THREAD_RUNNING;
                            if (MakeupUtils2.timeEnabled) {
                                GlThread.this.getName();
                                MakeupUtils2.refreshTimeIfEnabled();
                            }
                            // show() runs only after the state has changed, so these tasks already
                            // see THREAD_RUNNING.
                            synchronized (GlThread.this.tasks) {
                                ArrayList<ViewLifecycle> tasks = GlThread.this.tasks;
                                int size = tasks.size();
                                for (int i = 0; i < size; i++) {
                                    ViewLifecycle task2 = tasks.get(i);
                                    if (task2 instanceof ViewCallbacks) {
                                        ((ViewCallbacks) task2).show();
                                    }
                                }
                            }
                        }
                    }
                }
        );
    }

    public final void runOnThread(Runnable runnable) {
        // On the owning thread the runnable runs at once and synchronously. From any other thread
        // it is queued behind work already posted.
        if (isCurrentThread()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    public final void setState(final String state) {
        // Writing the state through the worker thread keeps each change in order with the task
        // edits already posted before it.
        runOnThread((new Runnable() {
            public final void run() {
                GlThread.this.getName();
                String currentState = GlThread.this.state;
                MakeupUtils2.updateTime();
                GlThread.this.state = state;
            }
        }));
    }

    public final void release() {
        // With GL created, only the frame holder's release() is called, and the engine, state and
        // tasks are left as they are. Without GL, only the timing hook runs.
        if (!isGlCreated()) {
            getName();
            MakeupUtils2.updateTimeNow();
        } else {
            FrameHolder frameHolder = this.frameHolder;
            if (frameHolder != null) {
                frameHolder.release();
            }
        }
    }
}
