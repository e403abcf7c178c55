package unnamed;

import android.graphics.RectF;

/**
 * The camera input stage's view of the frames: sizes, crop, orientation and facing, and the
 * viewport and texture rect worked out from them for each frame.
 */
public final class ViewConfig {
    public final RectF cropRect = new RectF();
    public final RectF displayRect = new RectF();
    public int orientation;
    public int displayRotation;
    /**
     * The camera2 facing: 0 front, 1 back, 2 external.
     */
    public int lensFacing = 1;
    public boolean flipped;
    public boolean applyCropToSize;
    public boolean captureEnabled;
    public int format;
    public int outputWidth;
    public int outputHeight;
    public final Viewport viewport = new Viewport();
    public final RectF textureRect = new RectF(0f, 0f, 1f, 1f);
    public float[] rotationMatrix;
    public FrameTransform overrideTransform;
    public final FrameTransform defaultTransform = new FrameTransform();
    public final FrameTransform filterParams = new FrameTransform();
    /**
     * The camera's preview size, the size frames are rendered at, and the screen surface's size.
     */
    public final IntSize previewSize = new IntSize();
    public final IntSize renderSize = new IntSize();
    public final IntSize surfaceSize = new IntSize();

    public final IntSize getSourceSize() {
        return this.renderSize;
    }

    public final IntSize currentSize() {
        return this.previewSize;
    }

    public final void resize(int width, int height) {
        this.renderSize.width = width;
        this.renderSize.height = height;
    }

    public final void updateSize(int width, int height) {
        this.surfaceSize.width = width;
        this.surfaceSize.height = height;
    }

    /**
     * Renders at the preview size again, for instance after the orientation changed.
     */
    public final void recalculate() {
        resize(this.previewSize.width, this.previewSize.height);
    }
}
