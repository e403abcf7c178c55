/*
 * Forwards an app open ad load outcome to an AppOpenAd load callback. On success the binder is
 * wrapped with the ad unit id, and on failure the error is converted to a LoadAdError; a null
 * callback silently drops both.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.internal.client.zze;

public final class AppOpenAdLoadAdapter extends AppOpenAdLoadCallbackStub {
    public final AppOpenAd.AppOpenAdLoadCallback callback;
    public final String adUnitId;

    public AppOpenAdLoadAdapter(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void setAdRequest(AdBinder adBinder) {
        if (this.callback != null) {
            this.callback.onAdLoaded(new AppOpenAdWrapper(adBinder, this.adUnitId));
        }
    }

    @Override
    public final void zzb(int errorCode) {
    }

    @Override
    public final void setClientConfig(zze error) {
        if (this.callback != null) {
            LoadAdError loadAdError = error.zzb();
            this.callback.onAdFailedToLoad(loadAdError);
        }
    }
}
