/*
 * Forwards each animator tick to an animated drawable: the animated float is passed as progress to
 * prepareFrame and then to applyFrame with the shared state, and invalidateSelf requests a redraw.
 */
package unnamed;

import android.animation.ValueAnimator;

/** 动画进度变化时刷新 drawable */
public final class DrawableAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final AnimatedDrawable drawable;
    public final AnimatedDrawable.State drawableState;

    public DrawableAnimatorListener(AnimatedDrawable drawable, AnimatedDrawable.State drawableState) {
        this.drawable = drawable;
        this.drawableState = drawableState;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The cast needs an animator that produces Float values, such as one built with ofFloat.
        float progress = (Float) animator.getAnimatedValue();
        this.drawable.prepareFrame(progress, this.drawableState);
        this.drawable.applyFrame(progress, this.drawableState, false);
        this.drawable.invalidateSelf();
    }
}
