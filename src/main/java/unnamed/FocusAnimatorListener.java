/*
 * On each animation step, applies the animated integer as alpha to the focus view's paint and,
 * when present, its focus drawable, then invalidates the view so it redraws.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import com.landafen.makeup.library.camerakit.widget.CameraFocusView;

public final class FocusAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final CameraFocusView focusView;

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, as ValueAnimator.ofInt does; a float animator
        // throws ClassCastException here.
        int value = (Integer) animation.getAnimatedValue();
        focusView.paint.setAlpha(value);
        Drawable focusDrawable = focusView.focusDrawable;
        if (focusDrawable != null) {
            focusDrawable.setAlpha(value);
        }
        focusView.invalidate();
    }

    public FocusAnimatorListener(CameraFocusView focusView) {
        this.focusView = focusView;
    }
}
