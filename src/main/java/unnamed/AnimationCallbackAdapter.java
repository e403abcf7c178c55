/*
 * Forwards an Animator's start, end and cancel callbacks to a ViewAnimationListener; only cancel
 * passes along the view given at construction, and the Animator itself is never forwarded.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimationCallbackAdapter extends AnimatorListenerAdapter {
  public final ViewAnimationListener listener;
  public final View view;

  public AnimationCallbackAdapter(ViewAnimationListener listener, View view) {
    super();
    this.listener = listener;
    this.view = view;
  }

  @Override
  public final void onAnimationCancel(Animator animator) {
    listener.onCancel(view);
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    listener.onEnd();
  }

  @Override
  public final void onAnimationStart(Animator animator) {
    listener.onStart();
  }
}
