/*
 * Starts the view's animatorSet again each time an animation this listener observes ends, so
 * playback chains into or repeats that set.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.landafen.makeupsenior.widget.BeautyTipsAnimatorView;

public final class BeautyTipsAnimatorListener2 extends AnimatorListenerAdapter {
    public final BeautyTipsAnimatorView view;

    public BeautyTipsAnimatorListener2(BeautyTipsAnimatorView beautyTipsAnimatorView) {
        this.view = beautyTipsAnimatorView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.view.animatorSet.start();
    }
}
