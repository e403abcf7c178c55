/*
 * Draws a half-transparent white circle of radius around center, but only while visible is set.
 * hideRunnable clears the flag and invalidates the view, so the ball is gone on the next draw;
 * handler is bound to the main looper.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

/**
 * The rubber's brush size preview: a ball of the brush's radius drawn over the image, hidden again
 * by hideRunnable.
 */
public final class BrushBallLayer extends BaseOverlay<BitmapTransformView> {
    public float radius;
    public boolean visible;
    public final PointF center = new PointF();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            visible = false;
            view.invalidate();
        }
    };

    public BrushBallLayer(BitmapTransformView view) {
        super(view);
        // The colour is ARGB: alpha 0x80, about half opaque, over white.
        paint.setColor(0x80FFFFFF);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (visible) {
            canvas.drawCircle(center.x, center.y, radius, paint);
        }
    }
}
