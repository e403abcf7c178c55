package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * The hair colour screen's render session: its engine, the AR renderer that dyes the hair, the
 * background renderer, and the drawing layer (the painted hair mask) that each stroke's history
 * step saves and undo loads again from its file.
 */
public final class HairColorPresenter {
    public OffscreenRenderEngine renderEngine;
    public ArFaceRenderer faceRenderer;
    public BackgroundRenderer backgroundRenderer;
    public Bitmap drawingLayer;
    public HairColorListener colorListener;
    public String imagePath;
    public float paintSize;

    /**
     * The mask file that is current now; its layer is loaded.
     */
    public final void setImagePath(String imagePath) {
        this.imagePath = imagePath;
        loadImage(imagePath);
    }

    /**
     * Loads the layer from the file on the render thread; a missing file leaves the layer as it is.
     */
    public final void loadImage(final String path) {
        OffscreenRenderEngine engine = renderEngine;
        if (engine == null || path == null) {
            return;
        }
        engine.queueEvent(new Runnable() {
            @Override
            public void run() {
                Bitmap layer = BitmapFactory.decodeFile(path);
                if (layer != null) {
                    drawingLayer = layer.copy(Bitmap.Config.ARGB_8888, true);
                    layer.recycle();
                }
            }
        });
    }

    /**
     * The brush size in image pixels.
     */
    public final void setPaintSize(float paintSize) {
        this.paintSize = paintSize;
    }

    /**
     * Told when a saved mask file is written.
     */
    public interface SaveCallback {
        default void onSaved(String path) {
        }
    }
}
