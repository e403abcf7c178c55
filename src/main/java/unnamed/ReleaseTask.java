package unnamed;

/**
 * Queued last on the session's engine: releases the engine (its renderers stop) and ends the
 * session's render thread once the events queued until then have run.
 */
public final class ReleaseTask implements Runnable {
    public final BitmapTask task;

    public ReleaseTask(BitmapTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.renderEngine.release(false);
        task.renderThread.quitSafely();
    }
}
