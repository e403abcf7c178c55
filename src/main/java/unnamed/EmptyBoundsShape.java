/*
 * A layer that draws nothing and always reports zero bounds: getBounds lets the superclass run,
 * then overwrites the rectangle with all zeros.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class EmptyBoundsShape extends DrawingLayer {
    public EmptyBoundsShape(LayerHost layerHost, LayerModel layerModel) {
        super(layerHost, layerModel);
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
        super.getBounds(rectF, matrix, z);
        rectF.set(0.0f, 0.0f, 0.0f, 0.0f);
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix matrix, int i) {}
}
