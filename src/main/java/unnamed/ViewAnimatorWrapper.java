/*
 * Holds the view through a weak reference, so each chained call first checks that the view is
 * still alive and does nothing once it has been collected, while still returning this. Every
 * setting is applied to the animator that view.animate() returns at call time.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

/** A View animation wrapper. Allows chaining of different View animation properties. */
public final class ViewAnimatorWrapper {
  public WeakReference<View> viewRef;

  public ViewAnimatorWrapper(View view) {
    viewRef = new WeakReference<>(view);
  }

  public final ViewAnimatorWrapper alpha2(float alpha) {
    View view = viewRef.get();
    if (view != null) {
      view.animate().alpha(alpha);
    }
    return this;
  }

  public final ViewAnimatorWrapper translationY2(float translationY) {
    View view = viewRef.get();
    if (view != null) {
      view.animate().translationY(translationY);
    }
    return this;
  }

  public final ViewAnimatorWrapper duration(long duration) {
    View view = viewRef.get();
    if (view != null) {
      view.animate().setDuration(duration);
    }
    return this;
  }

  public final ViewAnimatorWrapper listener(ViewAnimationListener listener) {
    View view = viewRef.get();
    if (view != null) {
      applyListener(view, listener);
    }
    return this;
  }

  /**
   * Takes the view directly, so it skips the weak-reference check; a null listener clears any
   * listener set before.
   */
  public final void applyListener(View view, ViewAnimationListener listener) {
    if (listener != null) {
      view.animate().setListener(new AnimationCallbackAdapter(listener, view));
    } else {
      view.animate().setListener(null);
    }
  }

  public final ViewAnimatorWrapper updateListener(ViewUpdateListener updateListener) {
    View view = viewRef.get();
    if (view != null) {
      // A null updateListener likewise clears the update listener.
      view.animate().setUpdateListener(updateListener != null ? new UpdateCallbackAdapter(updateListener, view) : null);
    }
    return this;
  }

  /**
   * Returns void, so it can only end a chain.
   */
  public final void cancel2() {
    View view = viewRef.get();
    if (view != null) {
      view.animate().cancel();
    }
  }
}
