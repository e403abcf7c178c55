/*
 * One-shot callback. The first zza call records the opened flag in result under the event_id
 * parameter and sends result as an "openIntentAsync" event, and later calls return at once.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.internal.overlay.zzx;

import java.util.Map;

public final class IntentOverlayListener
implements zzx {
    public boolean handled;
    public final boolean onScreenState;
    public final zza clickListener;
    public final Map result;
    public final Map params;

    public IntentOverlayListener(boolean onScreenState, zza clickListener, Map result, Map params) {
        this.onScreenState = onScreenState;
        this.clickListener = clickListener;
        this.result = result;
        this.params = params;
        this.handled = false;
    }

    @Override
    public final void zza(boolean opened) {
        if (this.handled) {
            return;
        }
        // zzq runs only when the intent opened and onScreenState is true. clickListener must
        // implement both AdClickTarget and JsEventTarget, or the casts throw.
        if (opened && this.onScreenState) {
            ((AdClickTarget)this.clickListener).zzq();
        }
        this.handled = true;
        this.result.put((String)this.params.get("event_id"), opened);
        ((JsEventTarget)this.clickListener).sendEvent("openIntentAsync", this.result);
    }

    @Override
    public final void zzb(int n) {
    }
}
