/*
 * When an animation ends, resets the b field of the expandable transformation behavior given at
 * construction back to null.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

public final class BehaviorAnimatorListener extends AnimatorListenerAdapter {
   public final ExpandableTransformationBehavior behavior;

   public BehaviorAnimatorListener(ExpandableTransformationBehavior behavior) {
      this.behavior = behavior;
   }

   public final void onAnimationEnd(Animator animator) {
      this.behavior.b = null;
   }
}
