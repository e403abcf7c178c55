/*
 * No-op DismissCallback for callers needing nothing after the ad flow ends.
 */
package com.landafen.makeup.app;

public final class EmptyDismissCallback implements MainApplication.DismissCallback {
  @Override
  public final void onFinished() {}
}
