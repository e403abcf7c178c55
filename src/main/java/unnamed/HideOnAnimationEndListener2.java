/*
 * Hides the indicator's view once an animation on it ends.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

public final class HideOnAnimationEndListener2 implements Animation.AnimationListener {
    public final IndicatorHolder owner;

    public HideOnAnimationEndListener2(IndicatorHolder indicator) {
        owner = indicator;
    }

    @Override
    public final void onAnimationStart(Animation anim) {

    }

    @Override
    public final void onAnimationEnd(Animation anim) {
        View view = owner.view;
        if (view != null) {
            // 8 is View.GONE, so the view also stops taking layout space; the start and repeat
            // callbacks do nothing.
            view.setVisibility(8);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation anim) {

    }
}
