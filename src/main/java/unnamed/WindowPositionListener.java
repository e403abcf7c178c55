/*
 * Moves a drag overlay's image view along an animation: each frame reads the animated PointF,
 * truncates its coordinates to ints and pushes the new layout to the window manager.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.WindowManager;

public final class WindowPositionListener implements ValueAnimator.AnimatorUpdateListener {
    public final MakeupConcreteListPanel.DragOverlay owner;

    public WindowPositionListener(MakeupConcreteListPanel.DragOverlay owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        PointF position = (PointF) animation.getAnimatedValue();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) owner.dragImageView.getLayoutParams();
        // The int cast truncates toward zero, so 12.9 becomes 12 and -3.7 becomes -3.
        params.x = (int) position.x;
        params.y = (int) position.y;
        owner.getWindowManager().updateViewLayout(owner.dragImageView, params);
    }
}
