/*
 * Animates the bar's content view upward by shrinking its top margin to minus the bar height, then
 * hands the end of the animation to ToastBarHideListener.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.landafen.makeupcore.widget.bar.NetWorkToastBarLayout;

/**
 * Close button of the no-network bar: slides the bar up out of sight over 800 ms (state 3) and
 * lets ToastBarHideListener hide it.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final NetWorkToastBarLayout layout;

    public CloseClickListener(NetWorkToastBarLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // Marks the bar as closing before the animation starts.
        layout.state = 3;
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layout.contentView.getLayoutParams();
        // The animation starts from the current top margin, so a half-shown bar slides from where
        // it is; for example, a margin of 0 with barHeight 120 animates from 0 to -120.
        final ValueAnimator animator = ValueAnimator.ofInt(params.topMargin, -layout.barHeight).setDuration(800);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.topMargin = (int) animation.getAnimatedValue();
                layout.contentView.setLayoutParams(params);
            }
        });
        animator.addListener(new ToastBarHideListener(layout, animator));
        animator.start();
    }
}
