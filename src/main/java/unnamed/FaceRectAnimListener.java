/*
 * Updates a FaceIdentifyView on each animation frame: the animated x splits its mask rectangle,
 * which runs from x to maskWidth, from its icon rectangle, which runs from 0 to x, and the view
 * then redraws.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.graphics.Rect;

import com.landafen.makeupeditor.widget.FaceIdentifyView;

public final class FaceRectAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final FaceIdentifyView view;

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce PointF values; only x is used, cut to an int.
        PointF position = (PointF) valueAnimator.getAnimatedValue();
        FaceIdentifyView faceIdentifyView = this.view;
        Rect maskRect = faceIdentifyView.maskRect;
        maskRect.right = faceIdentifyView.maskWidth;
        maskRect.left = (int) position.x;
        Rect iconRect = faceIdentifyView.iconRect;
        iconRect.right = (int) position.x;
        iconRect.left = 0;
        faceIdentifyView.invalidate();
    }

    public FaceRectAnimListener(FaceIdentifyView faceIdentifyView) {
        this.view = faceIdentifyView;
    }
}
