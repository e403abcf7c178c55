/*
 * Rebuilds the panel's show and hide animators on each layout change of the watched view, because
 * both slide over a distance equal to the panel's current width. Showing fades the panel in while
 * it slides from one width to its right back into place, and makes it visible when it starts.
 * Hiding does the reverse and makes it invisible when it ends. Both run for 500 ms on an
 * accelerate-decelerate curve. The animators are stored on the panel, and nothing here starts
 * them.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class LayoutAnimator implements View.OnLayoutChangeListener {
    public final MakeupPanel2 panel;

    @Override
    public final void onLayoutChange(View view, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
        PropertyValuesHolder alphaIn = PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f);
        // The width is read at layout time, so a panel 300 px wide starts 300 px to the right and
        // slides to 0.
        PropertyValuesHolder slideIn = PropertyValuesHolder.ofFloat("translationX", this.panel.panelView.getWidth(), 0.0f);
        MakeupPanel2 showPanel = this.panel;
        // Each layout change replaces the stored animator with a new one, and the new one gets its
        // own listener.
        showPanel.showAnimator = ObjectAnimator.ofPropertyValuesHolder(showPanel.panelView, alphaIn, slideIn);
        this.panel.showAnimator.setDuration(500);
        this.panel.showAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        this.panel.showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Visibility is switched at start, not earlier, so the panel appears only once the
                // fade-in begins from alpha 0.
                LayoutAnimator.this.panel.panelView.setVisibility(View.VISIBLE);
            }
        });
        PropertyValuesHolder alphaOut = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f);
        PropertyValuesHolder slideOut = PropertyValuesHolder.ofFloat("translationX", 0.0f,
                this.panel.panelView.getWidth());
        MakeupPanel2 hidePanel = this.panel;
        hidePanel.hideAnimator = ObjectAnimator.ofPropertyValuesHolder(hidePanel.panelView, alphaOut, slideOut);
        this.panel.hideAnimator.setDuration(500);
        this.panel.hideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        this.panel.hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // INVISIBLE rather than GONE keeps the panel in layout, so its width stays
                // measured for the next rebuild.
                LayoutAnimator.this.panel.panelView.setVisibility(View.INVISIBLE);
            }
        });
    }

    public LayoutAnimator(MakeupPanel2 panel) {
        this.panel = panel;
    }
}
