/*
 * Cleans up after the network toast bar's hide animation ends. It advances the bar's state,
 * notifies the bar's listener, detaches and cancels the animator and removes the view from layout.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import com.landafen.makeupcore.widget.bar.NetWorkToastBarLayout;

public final class ToastBarHideListener extends AnimatorListenerAdapter {
    public final NetWorkToastBarLayout layout;
    public final ValueAnimator animator;

    public ToastBarHideListener(NetWorkToastBarLayout netWorkToastBarLayout, ValueAnimator valueAnimator) {
        this.layout = netWorkToastBarLayout;
        this.animator = valueAnimator;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        NetWorkToastBarLayout netWorkToastBarLayout = this.layout;
        // Only state 3 moves to 4; any other state is left unchanged, while the listener is still
        // notified.
        if (netWorkToastBarLayout.state == 3) {
            netWorkToastBarLayout.state = 4;
        }
        NetWorkToastBarLayout.NetWorkToastBarListener netWorkToastBarListener = netWorkToastBarLayout.listener;
        if (netWorkToastBarListener != null) {
            netWorkToastBarListener.onToastBarClosed();
        }
        // Removing the update listeners stops further frame callbacks from touching the layout
        // after it is hidden.
        this.animator.removeAllUpdateListeners();
        this.animator.cancel();
        // GONE rather than INVISIBLE, so the bar stops taking layout space.
        this.layout.setVisibility(View.GONE);
    }
}
