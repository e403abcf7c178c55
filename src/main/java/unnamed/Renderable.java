/*
 * Content that can draw itself to a canvas under a parent matrix and alpha, and can report its
 * bounds.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface Renderable extends Content {
	void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha);

	void computeBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents);
}
