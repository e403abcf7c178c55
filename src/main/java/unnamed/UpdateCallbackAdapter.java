/*
 * Each frame casts updateListener to AnimatedViewHost$UpdateListener and reaches its outer host's
 * animatedView, so another listener type throws ClassCastException and a view with no parent
 * throws NullPointerException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class UpdateCallbackAdapter implements ValueAnimator.AnimatorUpdateListener {
  public final ViewUpdateListener updateListener;
  public final View view;

  public UpdateCallbackAdapter(ViewUpdateListener updateListener, View view) {
    this.updateListener = updateListener;
    this.view = view;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animator) {
    // Redraw the parent of the host's animated view on every frame
    ((View) ((AnimatedViewHost$UpdateListener) updateListener).this$0.animatedView.getParent()).invalidate();
  }
}
