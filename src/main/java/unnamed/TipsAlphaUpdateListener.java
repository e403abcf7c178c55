/*
 * Animator update callback that reads each frame's animated Integer and applies it as the alpha of
 * the view's left icon. The animator must produce Integer values, or the cast throws.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.landafen.makeupsenior.widget.BeautyTipsAnimatorView;

public final class TipsAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BeautyTipsAnimatorView view;
    public TipsAlphaUpdateListener(BeautyTipsAnimatorView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int alpha = (Integer) animator.getAnimatedValue();
        this.view.leftIcon.setAlpha(alpha);

    }
}
