package unnamed;

import android.animation.ValueAnimator;

import com.landafen.makeupcamera.widget.CameraAnimationView;

/**
 * Moves the camera button's sunrise, sunset and press sections along with their animator.
 */
public final class AnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CameraAnimationView view;

    public AnimUpdateListener(CameraAnimationView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (Float) animation.getAnimatedValue();
        view.sectionProgress = fraction;
        view.colorFraction = fraction;
        view.invalidate();
    }
}
