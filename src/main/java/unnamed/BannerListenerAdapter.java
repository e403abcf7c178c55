/*
 * Bridges ad-view events to a mediation banner listener. Each AdListener callback, and each app
 * event, is forwarded at once to the stored listener, with the stored adapter passed as the
 * event's source, so the mediation side sees the adapter rather than this object.
 */
package unnamed;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AppEventListener;
import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.mediation.MediationBannerListener;

public final class BannerListenerAdapter extends AdListener implements AppEventListener, zza {
    /**
     * Passed as the source argument of every forwarded event.
     */
    public final AbstractAdViewAdapter adapter;
    public final MediationBannerListener listener;

    public BannerListenerAdapter(AbstractAdViewAdapter abstractAdViewAdapter, MediationBannerListener mediationBannerListener) {
        this.adapter = abstractAdViewAdapter;
        this.listener = mediationBannerListener;
    }

    /**
     * One method serves both the AdListener and the zza interface, so a click is reported once
     * whichever path calls it.
     */
    @Override // com.google.android.gms.ads.AdListener, com.google.android.gms.ads.internal.client.zza
    public final void onAdClicked() {
        this.listener.onAdClicked(this.adapter);
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClosed() {
        this.listener.onAdClosed(this.adapter);
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.listener.onAdFailedToLoad(this.adapter, loadAdError);
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        this.listener.onAdLoaded(this.adapter);
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdOpened() {
        this.listener.onAdOpened(this.adapter);
    }

    @Override // com.google.android.gms.ads.admanager.AppEventListener
    public final void onAppEvent(String name, String data) {
        // App events go to the listener's zzd method with the name and data passed through
        // unchanged.
        this.listener.zzd(this.adapter, name, data);
    }
}
