/*
 * Drives a view's width from an integer ValueAnimator: on each update, it copies the animated
 * value into the width of the slide view's f child and reapplies the layout params.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.adexpress.widget.SlideRightView;

public final class WidthAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
   
   public final SlideRightView slideView;
   
   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      // The animator must produce Integer values, or this cast throws.
      int currentValue = (Integer) animator.getAnimatedValue();
      FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) slideView.f.getLayoutParams();
      lp.width = currentValue;
      slideView.f.setLayoutParams(lp);
   }

   public WidthAnimatorListener(SlideRightView slideView) {
      this.slideView = slideView;
   }
}
