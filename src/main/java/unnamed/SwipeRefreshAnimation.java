/*
 * Passes each interpolated time value to the swipe refresh layout as its animation progress, so
 * the layout changes as the animation runs.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimation extends Animation {
      public final SwipeRefreshLayout layout;

      public SwipeRefreshAnimation(SwipeRefreshLayout layout) {
        this.layout = layout;
      }

      @Override
      public final void applyTransformation(float interpolatedTime, Transformation t) {
          // The Transformation is left untouched; the visible change comes only from the layout.
          layout.setAnimationProgress(interpolatedTime);
      }
    }
