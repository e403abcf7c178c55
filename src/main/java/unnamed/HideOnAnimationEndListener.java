/*
 * Once the animation it listens to ends, hides the owning BeautyAdjustFragment's tips text. GONE
 * also frees its layout space.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HideOnAnimationEndListener extends AnimatorListenerAdapter {
   public final BeautyAdjustFragment owner;

   @Override
   public final void onAnimationEnd(Animator animation) {
      super.onAnimationEnd(animation);
      this.owner.tipsText.setVisibility(View.GONE);
   }

   public HideOnAnimationEndListener(BeautyAdjustFragment owner) {
      super();
      this.owner = owner;
   }
}
