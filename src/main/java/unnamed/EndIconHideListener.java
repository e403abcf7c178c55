/*
 * Animation listener that calls setEndIconVisible(false) on the a_4 field of the held object when
 * the animation ends. Android's cancel also ends an animator, so the icon is hidden after a cancel
 * as well.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class EndIconHideListener extends AnimatorListenerAdapter {
    public final com.google.android.material.textfield.a textInputLayout;

    public EndIconHideListener(com.google.android.material.textfield.a aVar) {
        this.textInputLayout = aVar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.textInputLayout.a_4.setEndIconVisible(false);
    }
}
