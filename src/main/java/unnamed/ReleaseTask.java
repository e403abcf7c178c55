package unnamed;

/**
 * Queued last on the session's engine: releases the engine (its renderers stop) and lets go of
 * the session's bitmaps.
 */
public final class ReleaseTask implements Runnable {
    public final BitmapTask task;

    public ReleaseTask(BitmapTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.renderEngine.release(false);
        task.renderEngine.sourceBitmap = null;
        task.renderEngine.resultBitmap = null;
        task.renderEngine.extraBitmap = null;
        task.result.bitmap = null;
    }
}
