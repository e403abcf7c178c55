/*
 * Relays host resume, pause and destroy events to an AdView2, ignoring the Context argument; each
 * call does nothing when the delegate is null, so it may be constructed without a view.
 */
package unnamed;

import android.content.Context;

public final class LifecycleForwarder implements LifecycleListener {

  public final AdView2 delegate;

  public LifecycleForwarder(AdView2 delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onResume(Context context) {
    if (delegate != null) {
      delegate.onResume();
    }
  }

  @Override
  public void onPause(Context context) {
    if (delegate != null) {
      delegate.onPause();
    }
  }

  @Override
  public void onDestroy(Context context) {
    if (delegate != null) {
      delegate.destroy();
    }
  }
}
