package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows the adjust panel's tips text as its fade-in starts (the fade-out hid it).
 */
public final class TipsShowListener extends AnimatorListenerAdapter {
    public final BeautyAdjustFragment owner;

    public TipsShowListener(BeautyAdjustFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        owner.tipsText.setVisibility(View.VISIBLE);
    }
}
