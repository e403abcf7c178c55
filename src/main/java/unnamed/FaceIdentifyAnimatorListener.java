/*
 * Animation listener that, when an animation it is attached to ends, runs the default end handling
 * and then starts the animatorSet held by the given FaceIdentifyView.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.landafen.makeupeditor.widget.FaceIdentifyView;

public final class FaceIdentifyAnimatorListener extends AnimatorListenerAdapter {
    public final FaceIdentifyView view;

    public FaceIdentifyAnimatorListener(FaceIdentifyView faceIdentifyView) {
        this.view = faceIdentifyView;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.view.animatorSet.start();
    }
}
