package unnamed;

import com.google.android.gms.ads.internal.overlay.zzo;

import java.util.concurrent.atomic.AtomicBoolean;

/** Listener for when the ad overlay state changes. */
public final class AdOverlayListener implements zzo {
  public final AtomicBoolean failedToLoad = new AtomicBoolean(false);
  public final AtomicBoolean dismissed = new AtomicBoolean(false);
  public final AdEventSink presenter;

  public AdOverlayListener(AdEventSink presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void zzb() {
    presenter.dispatch(OverlayEvents.overlayEvent);
  }

  @Override
  public final void zze() {}

  @Override
  public final void zzf(int i) {
    // The failure flag is set before the dismiss event is dispatched, so it already reads true
    // when the presenter handles it.
    failedToLoad.set(true);
    notifyDismissedOnce();
  }

  @Override
  public final void zzbr() {}

  @Override
  public final void zzbC() {
    // Shares the dismissed guard with zzf, so calling both one after the other dispatches one
    // dismiss event.
    notifyDismissedOnce();
  }

  @Override
  public final void zzbK() {}

  /** Sends the dismiss event to the presenter, guarded by the {@link #dismissed} flag. */
  public final void notifyDismissedOnce() {
    if (!dismissed.get()) {
      dismissed.set(true);
      presenter.dispatch(MakeupHelper2.sAltInstance);
    }
  }
}
