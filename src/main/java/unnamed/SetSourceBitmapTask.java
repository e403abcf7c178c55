/*
 * Stores a bitmap as the engine's source when run, then calls the optional completion.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Makes the bitmap the engine's source, then tells the completion (if any).
 */
public final class SetSourceBitmapTask implements Runnable {
    public final OffscreenRenderEngine engine;
    public final Bitmap bitmap;
    public final OffscreenRenderEngine.Completion completion;

    public SetSourceBitmapTask(OffscreenRenderEngine engine, Bitmap bitmap, OffscreenRenderEngine.Completion completion) {
        this.engine = engine;
        this.bitmap = bitmap;
        this.completion = completion;
    }

    @Override
    public void run() {
        engine.sourceBitmap = bitmap;
        // The completion runs after the assignment, on the same thread, so it already sees the new
        // source. A null completion is skipped.
        if (completion != null) {
            completion.onComplete();
        }
    }
}
