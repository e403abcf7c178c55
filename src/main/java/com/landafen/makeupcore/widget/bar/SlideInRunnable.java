/*
 * Slides a NetWorkToastBarLayout down from above by animating the top margin in the given params
 * from minus the bar height to 0 over 800 ms, reapplying the params each frame. The layout's
 * shared state field steers it: the values 3 or 4 stop the slide midway, and a finished slide
 * turns state 1 into 2.
 */
package com.landafen.makeupcore.widget.bar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.ViewGroup;

public final class SlideInRunnable implements Runnable {
    public final ViewGroup.MarginLayoutParams params;
    public final NetWorkToastBarLayout layout;

    @Override
    public final void run() {
        // Example: barHeight 120 px gives margins from -120 to 0, so the bar starts fully above
        // its resting place.
        int start = -layout.barHeight;
        int end = 0;

        final ValueAnimator animator = ValueAnimator.ofInt(start, end).setDuration(800);

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (layout.state == 1) {
                    layout.state = 2;
                }

                animator.removeAllUpdateListeners();
                animator.cancel();
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                int state = layout.state;
                if (state == 4 || state == 3) {
                    animator.removeAllUpdateListeners();
                    animator.cancel();
                } else {
                    // The params are changed in place and set again so the parent lays out the bar
                    // with the new margin each frame.
                    params.topMargin = (int) animation.getAnimatedValue();
                    layout.contentView.setLayoutParams(params);
                }
            }

        });
        animator.start();
    }

    public SlideInRunnable(NetWorkToastBarLayout layout, ViewGroup.MarginLayoutParams params) {
        this.layout = layout;
        this.params = params;
    }
}
