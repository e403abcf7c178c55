package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The flight of a dragged look to the un-favourite icon: while it runs the overlay is animating;
 * at its end the look's image leaves the window.
 */
public final class OverlayAnimatorListener extends AnimatorListenerAdapter {
    public final MakeupConcreteListPanel.DragOverlay overlay;

    public OverlayAnimatorListener(MakeupConcreteListPanel.DragOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        overlay.isAnimating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        overlay.getWindowManager().removeViewImmediate(overlay.dragImageView);
        overlay.isAnimating = false;
    }
}
