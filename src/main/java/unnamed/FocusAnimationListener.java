/*
 * Fades the camera focus indicator. Each animation tick applies the animated int as alpha to the
 * view's paint and, if present, its focus drawable, then invalidates the view so it redraws.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.landafen.makeup.library.camerakit.widget.CameraFocusView;

public final class FocusAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final CameraFocusView focusView;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values, as ValueAnimator.ofInt does, for this cast to
        // work. Paint alpha is meaningful only in 0..255.
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        this.focusView.paint.setAlpha(intValue);
        if (this.focusView.focusDrawable != null) {
            this.focusView.focusDrawable.setAlpha(intValue);
        }
        this.focusView.invalidate();
    }

    public FocusAnimationListener(CameraFocusView cameraFocusView) {
        this.focusView = cameraFocusView;
    }
}
