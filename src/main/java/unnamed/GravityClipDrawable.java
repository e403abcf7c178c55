/*
 * With its clipping flag set, draws the wrapped drawable filled from the horizontal center of its
 * bounds toward the point set by its level. With the flag clear it draws as a plain clip drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

/**
 * Left gravity with horizontal clipping; the custom drawing runs only when clipping is
 * true.
 */
public final class GravityClipDrawable extends ClipDrawable {
	public final int gravity;
	public int clipDirection;
	public Drawable drawable;
	public Rect outRect;
	public boolean clipping;

	public GravityClipDrawable(Drawable drawable) {
		super(drawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
		this.outRect = new Rect();
		this.drawable = drawable;
		this.gravity = Gravity.LEFT;
		this.clipDirection = ClipDrawable.HORIZONTAL;
	}

	@Override
	public final void draw(Canvas canvas) {
		if (clipping) {
			Rect clipRect = outRect;
			Rect bounds = getBounds();
			int level = getLevel();
			int width = bounds.width();
			int k;
			if ((clipDirection & ClipDrawable.HORIZONTAL) != 0) {
				k = 0;
				// Keeps level/10000 of the width: width 200 at level 2500 gives 200 -
				// 200*7500/10000 = 50.
				width -= (width - k) * (10000 - level) / 10000;
			}
			k = bounds.height();
			int m;
			if ((clipDirection & ClipDrawable.VERTICAL) != 0) {
				m = 0;
				k -= (k - m) * (10000 - level) / 10000;
			}
			Gravity.apply(gravity, width, k, bounds, clipRect);
			m = bounds.width() / 2;
			// The left and right set by Gravity.apply are overwritten and only its top and bottom
			// are kept. With bounds 0 to 200, level 7500 clips to 100..150, level 2500 to 50..100,
			// and level 5000 to an empty span.
			if (level >= 5000) {
				clipRect.left = (m + bounds.left);
				clipRect.right = (width + bounds.left);
			} else {
				clipRect.right = (m + bounds.left);
				clipRect.left = (width + bounds.left);
			}
			if (width < 0)
				return;
			if (k < 0)
				return;
			canvas.save();
			canvas.clipRect(clipRect);
			drawable.draw(canvas);
			canvas.restore();
		} else {
			super.draw(canvas);
		}
	}
}
