/*
 * Passes each animation frame's float value as progress to the given ShadowDrawable. When
 * appBarLayout.q currently holds a ShadowDrawable, that one gets the same value. The app bar is
 * then invalidated so it redraws with the new shadow.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Objects;

public final class AppBarOffsetListener implements ValueAnimator.AnimatorUpdateListener {
    public final AppBarLayout appBarLayout;
    public final ShadowDrawable shadowDrawable;

    public AppBarOffsetListener(AppBarLayout appBarLayout, ShadowDrawable shadowDrawable) {
        this.appBarLayout = appBarLayout;
        this.shadowDrawable = shadowDrawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires an animator built with float values, as with ValueAnimator.ofFloat; an
        // Integer value throws ClassCastException here.
        float updatedProgress = (float) animation.getAnimatedValue();
        shadowDrawable.setProgress(updatedProgress);
        if (appBarLayout.q instanceof ShadowDrawable) {
            ((ShadowDrawable) appBarLayout.q).setProgress(updatedProgress);
        }
        Objects.requireNonNull(appBarLayout);
        appBarLayout.invalidate();
    }
}
