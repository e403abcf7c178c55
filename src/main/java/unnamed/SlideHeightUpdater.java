/*
 * Animation listener that writes each animated Integer into the height of the RelativeLayout
 * params taken from slideView.e, then sets them again so the new height is applied. A value that
 * is not an Integer, or params of another type, makes the cast throw.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import com.bytedance.sdk.component.adexpress.widget.SlideUpView;

public final class SlideHeightUpdater implements ValueAnimator.AnimatorUpdateListener {
   public final SlideUpView slideView;

   @Override
   public final void onAnimationUpdate(ValueAnimator valueAnimator) {
      Integer height = (Integer)valueAnimator.getAnimatedValue();
      RelativeLayout.LayoutParams marginBox = (RelativeLayout.LayoutParams)this.slideView.e.getLayoutParams();
      marginBox.height = height;
      this.slideView.e.setLayoutParams(marginBox);
   }

   public SlideHeightUpdater(SlideUpView slideView) {
      this.slideView = slideView;
   }
}
