package unnamed;

import android.graphics.Bitmap;

/**
 * Renders the session's photo at full size for saving, through its full-size engine, and hands
 * the result to the editor on the main thread.
 */
public final class SaveRenderTask implements Runnable {
    public final BitmapTask task;

    public SaveRenderTask(BitmapTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        final OffscreenRenderEngine engine = task.decorationEngine;
        engine.queueEvent(new Runnable() {
            @Override
            public void run() {
                final Bitmap saved = engine.render();
                task.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        FilterRenderer renderer = task.getRenderer();
                        if (renderer == null) {
                            return;
                        }
                        if (saved == null) {
                            renderer.onRenderFailed();
                        } else {
                            renderer.onMakeupSaved(saved);
                        }
                    }
                });
            }
        });
    }
}
