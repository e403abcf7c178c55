/*
 * Forwards each zzg callback from the overlay interface to zzb on the owning AdEventSink.
 */
package unnamed;

import com.google.android.gms.ads.internal.overlay.zzz;

public final class OverlayListener implements zzz {
    public final AdEventSink owner;

    public OverlayListener(AdEventSink owner) {
        this.owner = owner;
    }

    @Override
    public final void zzg() {
        AdEventSink adEventSink = this.owner;
        adEventSink.zzb();
    }
}
