/*
 * On each animation frame, copies the animator's current integer value into the level of the
 * layout's clip drawable, so the shown portion follows the animation.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.landafen.makeupmaterialcenter.widget.DownLoadCombineLayout;

public final class DownloadProgressListener implements ValueAnimator.AnimatorUpdateListener {

    public final DownLoadCombineLayout layout;

    public DownloadProgressListener(DownLoadCombineLayout downLoadCombineLayout) {
        this.layout = downLoadCombineLayout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value must be an Integer, as produced by ValueAnimator.ofInt. Drawable
        // levels run from 0 to 10000.
        int level = (Integer) valueAnimator.getAnimatedValue();

        this.layout.clipDrawable.setLevel(level);
    }
}
