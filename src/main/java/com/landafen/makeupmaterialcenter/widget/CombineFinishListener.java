/*
 * Listens for the end of the clip-reveal animation that DownLoadCombineLayout.setStateFinished
 * starts: it then fades the layout's download text from transparent to opaque over 300 ms, and
 * when that fade ends it sets the finish animation state of the given category to 3.
 */
package com.landafen.makeupmaterialcenter.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

import com.landafen.makeupcore.bean.ThemeMakeupCategory;

/**
 * 动画结束回调
 */
public final class CombineFinishListener extends AnimatorListenerAdapter {
    public final DownLoadCombineLayout layout;

    @Override
    public final void onAnimationEnd(Animator valueAnimator) {
        super.onAnimationEnd(valueAnimator);        //显式函数调用 super = AnimatorListenerAdapter;
        ObjectAnimator animator = ObjectAnimator.ofFloat(layout.downloadText, "alpha", new float[]{0.0f, 1.0f});
        animator.setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public final void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);//显式函数调用 super = AnimatorListenerAdapter;
                // Runs only after the fade finishes, so the category changes after both the reveal
                // and the fade have played.
                category.setFinishAnimState(3);
            }
        });
        animator.start();
    }

    public CombineFinishListener(DownLoadCombineLayout downLoadCombineLayout, ThemeMakeupCategory themeMakeupCategory) {
        layout = downLoadCombineLayout;
        category = themeMakeupCategory;
    }

    public final ThemeMakeupCategory category;
}
