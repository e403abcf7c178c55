package unnamed;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.graphics.Rect;

import com.landafen.makeupeditor.widget.FaceIdentifyView;

/**
 * The second sweep of the face scan: the mask now spans from 0 to x and the icon from x to the
 * mask's width, so the icon is uncovered again as x moves.
 */
public final class FaceMaskAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final FaceIdentifyView view;

    public FaceMaskAnimListener(FaceIdentifyView faceIdentifyView) {
        this.view = faceIdentifyView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        PointF position = (PointF) valueAnimator.getAnimatedValue();
        FaceIdentifyView faceIdentifyView = this.view;
        Rect maskRect = faceIdentifyView.maskRect;
        maskRect.left = 0;
        maskRect.right = (int) position.x;
        Rect iconRect = faceIdentifyView.iconRect;
        iconRect.left = (int) position.x;
        iconRect.right = faceIdentifyView.maskWidth;
        faceIdentifyView.invalidate();
    }
}
