package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Gives the camera input stage the valid part of the frame and the view's rect.
 */
public final class ValidRectTask implements Runnable {
    public final CameraFrameRenderer renderer;
    public final RectF validRect;
    public final Rect viewRect;

    public ValidRectTask(CameraFrameRenderer renderer, RectF validRect, Rect viewRect) {
        this.renderer = renderer;
        this.validRect = validRect;
        this.viewRect = viewRect;
    }

    @Override
    public final void run() {
        this.renderer.state.config.cropRect.set(this.validRect);
        this.renderer.state.config.displayRect.set(this.viewRect);
    }
}
