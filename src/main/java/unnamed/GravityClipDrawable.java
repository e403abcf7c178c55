package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

/**
 * Left gravity (3) with horizontal clipping (1); the custom drawing runs only when clipping is
 * true.
 */
public final class GravityClipDrawable extends ClipDrawable {
	public final int gravity;
	public int clipDirection;
	public Drawable drawable;
	public Rect outRect;
	public boolean clipping;

	public GravityClipDrawable(Drawable paramDrawable) {
		super(paramDrawable, 3, 1);
		this.outRect = new Rect();
		this.drawable = paramDrawable;
		this.gravity = 3;
		this.clipDirection = 1;
	}

	@Override
	public final void draw(Canvas paramCanvas) {
		if (clipping) {
			Drawable localDrawable = drawable;
			Rect localRect1 = outRect;
			Rect localRect2 = getBounds();
			int i = getLevel();
			int j = localRect2.width();
			int k;
			if ((clipDirection & 0x1) != 0) {
				k = 0;
				// Level runs 0 to 10000; width 200 at level 2500 gives 200 - 200 * 7500 / 10000 =
				// 50.
				j -= (j - k) * (10000 - i) / 10000;
			}
			k = localRect2.height();
			int m;
			if ((clipDirection & 0x2) != 0) {
				m = 0;
				k -= (k - m) * (10000 - i) / 10000;
			}
			Gravity.apply(gravity, j, k, localRect2, localRect1);
			m = localRect2.width() / 2;
			// At level 5000 or above the clip runs from the horizontal centre to the scaled width;
			// below it the right edge sits at the centre.
			if (i >= 5000) {
				localRect1.left = (m + localRect2.left);
				localRect1.right = (j + localRect2.left);
			} else {
				localRect1.right = (m + localRect2.left);
				localRect1.left = (j + localRect2.left);
			}
			// Nothing is drawn when either scaled size is negative.
			if (j < 0)
				return;
			if (k < 0)
				return;
			paramCanvas.save();
			paramCanvas.clipRect(localRect1);
			localDrawable.draw(paramCanvas);
			paramCanvas.restore();
		} else {
			super.draw(paramCanvas);
		}
	}
}
