/*
 * Copies the request's source bitmap into a new mutable ARGB_8888 bitmap, runs the engine's static
 * worker over that copy with the request's processor, and then gives the same copy to the
 * request's renderer when there is one. The worker and the renderer receive the copy, not the
 * source bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Locale;

public final class BitmapCopyTask implements Runnable {
    public final BitmapTask request;

    @Override // java.lang.Runnable
    public final void run() {
        Bitmap bitmap = request.source.bitmap.copy(Bitmap.Config.ARGB_8888, true);
        ImageProcessor.Engine.Worker worker = ImageProcessor.Engine.worker;
        ImageProcessor processor = request.processor;
        // The chosen language is not passed on to the worker.
        if (LocaleManager.isSimplifiedChinese()) {
            ImageProcessor.Language language = ImageProcessor.Language.ZH_CN;
        } else if ("zh".equals(Locale.getDefault().getLanguage())) {
            ImageProcessor.Language language = ImageProcessor.Language.ZH;
        } else {
            ImageProcessor.Language language = ImageProcessor.Language.EN;
        }
        worker.process(processor, bitmap);
        FilterRenderer renderer = request.getRenderer();
        // With no renderer, the processed copy is dropped.
        if (renderer != null) {
            renderer.setImage(bitmap);
        }
    }

    public BitmapCopyTask(BitmapTask bitmapTask) {
        this.request = bitmapTask;
    }
}
