/*
 * Stores a bitmap as the engine's result when the task is run. The reference is kept as is, so
 * later changes to that bitmap show in the engine's result.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Makes the bitmap the engine's current result.
 */
public final class SetResultBitmapTask implements Runnable {
    public final OffscreenRenderEngine engine;
    public final Bitmap bitmap;

    public SetResultBitmapTask(OffscreenRenderEngine engine, Bitmap bitmap) {
        this.engine = engine;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        engine.resultBitmap = bitmap;
    }
}
