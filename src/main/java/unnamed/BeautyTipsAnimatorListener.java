/*
 * Fades the view's left icon by reading the animator's current value on each frame, applying it as
 * the icon's alpha and invalidating the view so it redraws.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.landafen.makeupsenior.widget.BeautyTipsAnimatorView;

public final class BeautyTipsAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final BeautyTipsAnimatorView view;

    public BeautyTipsAnimatorListener(BeautyTipsAnimatorView beautyTipsAnimatorView) {
        this.view = beautyTipsAnimatorView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        BeautyTipsAnimatorView animatorView = this.view;
        // The animator must produce Integer values, as an int animator does; any other value type
        // fails this cast.
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        animatorView.leftIcon.setAlpha(intValue);
        this.view.invalidate();
    }
}
