package unnamed;

import java.util.ArrayList;

/**
 * Runs render steps on a GL thread: at once on that thread, else queued to it. Steps that
 * cannot be queued yet wait in pendingSteps until the next step runs.
 */
public final class RenderPipeline {
    public final Object lock = new Object();
    public final GlThread thread;
    public final ArrayList<RenderStep> pendingSteps = new ArrayList<>();
    public final StepQueue queue = new StepQueue();
    public boolean dirty;
    public volatile boolean flushed;
    public CameraEvent cameraEvent;

    public RenderPipeline(GlThread thread) {
        this.thread = thread;
    }

    public final void executeInline(RenderStep step) {
        this.queue.current = step;
        step.run();
        this.queue.current = null;
    }

    /**
     * Runs what was parked first, in order, then the step.
     */
    public final void executeNow(RenderStep step) {
        ArrayList<RenderStep> parked = null;
        synchronized (this.lock) {
            if (this.dirty) {
                parked = new ArrayList<>(this.pendingSteps);
                this.pendingSteps.clear();
                this.dirty = false;
            }
        }
        if (parked != null) {
            for (RenderStep p : parked) {
                executeInline(p);
            }
        }
        executeInline(step);
    }

    /**
     * Refused until the session is flushed in and while the thread has no handler.
     */
    public final boolean tryEnqueue(Runnable runnable) {
        return this.flushed && this.thread.handler != null && this.thread.post(runnable);
    }
}
