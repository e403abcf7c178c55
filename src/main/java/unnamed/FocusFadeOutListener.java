package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.landafen.makeup.library.camerakit.widget.CameraFocusView;

/**
 * Hides the focus indicator once its fade-out has run to the end; the next focus start shows it
 * again.
 */
public final class FocusFadeOutListener extends AnimatorListenerAdapter {
    public final CameraFocusView focusView;

    public FocusFadeOutListener(CameraFocusView focusView) {
        this.focusView = focusView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        focusView.setVisibility(View.INVISIBLE);
    }
}
