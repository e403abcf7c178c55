/*
 * Animator listener that makes the view visible as soon as the animation starts, so it shows while
 * animating. The end, cancel and repeat callbacks leave visibility unchanged.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

public final class ShowViewListener implements Animator.AnimatorListener {
    public final View view;

    public ShowViewListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
