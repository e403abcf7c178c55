package unnamed;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

/**
 * A layer drawn over an image view and fed its touches: key points, mask strokes, the brush ball.
 */
public abstract class BaseOverlay<V extends View> {
    public final V view;

    public BaseOverlay(V view) {
        this.view = view;
    }

    public void draw(Canvas canvas) {
        onDraw(canvas);
    }

    public void onDraw(Canvas canvas) {
    }

    public void onTouch(MotionEvent event) {
        onTouchEvent(event);
    }

    public void onTouchEvent(MotionEvent event) {
    }
}
