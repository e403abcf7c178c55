/*
 * Animator listener holding an AnimatorSetBuilder2. Its start and end callbacks only null-check
 * that reference, and its cancel and repeat callbacks do nothing.
 */
package unnamed;

import android.animation.Animator;

import java.util.Objects;

public final class AnimatorStateListener implements Animator.AnimatorListener {
    public final AnimatorSetBuilder2 target;

    public AnimatorStateListener(AnimatorSetBuilder2 animatorSetBuilder2) {
        this.target = animatorSetBuilder2;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // The check throws NullPointerException only when the listener was built with a null
        // target; otherwise nothing happens on start.
        Objects.requireNonNull(this.target);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Objects.requireNonNull(this.target);
        Objects.requireNonNull(this.target);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
