/*
 * Each animation frame writes the animated value into the view's layout params and sets them back,
 * so the new width is laid out.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sets the button's width to each Integer value of the animator.
 */
public final class ButtonWidthUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View button;

    public ButtonWidthUpdateListener(View button) {
        this.button = button;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ViewGroup.LayoutParams params = button.getLayoutParams();
        // The cast needs an int animator such as ValueAnimator.ofInt; a float value throws
        // ClassCastException.
        params.width = (Integer) animator.getAnimatedValue();
        button.setLayoutParams(params);
    }
}
