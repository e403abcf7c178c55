/*
 * Forwards every zzo callback to the wrapped AdOverlayListener first. zzb and zzf then also notify
 * the listeners held in the SetBackedCollection.
 */
package unnamed;

import com.google.android.gms.ads.internal.overlay.zzo;

public final class ForwardingCallback2 implements zzo {

    public final AdOverlayListener delegate;

    public final SetBackedCollection dispatcher;

    public ForwardingCallback2(AdOverlayListener delegate, SetBackedCollection dispatcher) {
        this.delegate = delegate;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void zzb() {
        delegate.zzb();
        // Listeners are notified only after the delegate has returned.
        dispatcher.dispatch(Preconditions4.INSTANCE);
    }

    @Override
    public final void zzbC() {
        delegate.zzbC();
    }

    @Override
    public final void zzbK() {
        delegate.zzbK();
    }

    @Override
    public final void zzbr() {
        delegate.zzbr();
    }

    @Override
    public final void zze() {
        delegate.zze();
    }

    @Override
    public final void zzf(int code) {
        delegate.zzf(code);
        // The int code goes only to the delegate; each overlay listener gets onOverlayEvent with
        // no arguments.
        dispatcher.dispatch(listener -> ((OverlayEventListener) listener).onOverlayEvent());
    }
}
