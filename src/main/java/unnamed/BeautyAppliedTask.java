package unnamed;

/**
 * Runs when the session's beauty pass is done: tells the editor.
 */
public final class BeautyAppliedTask implements Runnable {
    public final BitmapTask task;

    public BeautyAppliedTask(BitmapTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        FilterRenderer renderer = task.getRenderer();
        if (renderer != null) {
            renderer.onBeautyFinished();
        }
    }
}
