/*
 * Event callback that casts the received object to AdView2 and passes it, with its context, to a
 * static call in the ads library; the map is ignored.
 */
package unnamed;

import com.google.android.gms.ads.internal.zzt;

import java.util.Map;

public final class GmsAdLoadedHandler implements EventCallback {
    public GmsAdLoadedHandler() {
    }

    @Override
    public final void handle(Object obj, Map map) {
        AdView2 adView = (AdView2) obj;
        zzt.zzk().zza(adView, adView.getContext());
    }
}
