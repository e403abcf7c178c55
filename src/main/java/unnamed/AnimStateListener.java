package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.landafen.makeupcamera.widget.CameraAnimationView;

/**
 * Ends the camera button's animating section when its animator ends, so the next one may start.
 */
public final class AnimStateListener extends AnimatorListenerAdapter {
    public final CameraAnimationView view;

    public AnimStateListener(CameraAnimationView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.animating = false;
    }
}
