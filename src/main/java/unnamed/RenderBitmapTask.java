package unnamed;

import android.graphics.Bitmap;

/**
 * Renders the engine's source again with the bitmap as its extra input (the eraser's mask).
 */
public final class RenderBitmapTask implements Runnable {
    public final OffscreenRenderEngine engine;
    public final Bitmap bitmap;

    public RenderBitmapTask(OffscreenRenderEngine engine, Bitmap bitmap) {
        this.engine = engine;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        engine.extraBitmap = bitmap;
        engine.render();
    }
}
