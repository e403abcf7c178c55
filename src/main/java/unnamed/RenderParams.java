package unnamed;

import android.graphics.RectF;

/**
 * How a frame is drawn: viewport, texture rect, rotation and output size.
 */
public final class RenderParams {
    public final Viewport viewport = new Viewport();
    public final RectF textureRect = new RectF();
    public boolean applyCropToSize;
    public float[] rotationMatrix;
    public final FrameTransform filterParams = new FrameTransform();
    public final IntSize outputSize = new IntSize();
}
