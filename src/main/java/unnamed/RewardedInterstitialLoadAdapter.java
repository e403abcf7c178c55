/*
 * Forwards ad load results to a RewardedInterstitialAdLoadCallback. An error is converted with zzb
 * and reported as a load failure, and success reports the stored ad. Each report is made only when
 * the references it needs are non-null.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public final class RewardedInterstitialLoadAdapter extends u05 {

    public final RewardedInterstitialAdLoadCallback callback;
    public final j15 ad;


    public RewardedInterstitialLoadAdapter(RewardedInterstitialAdLoadCallback callback, j15 ad) {
        this.callback = callback;
        this.ad = ad;
    }

    @Override
    public final void zzf(zze error) {
        if (null != callback) {
            callback.onAdFailedToLoad(error.zzb());
        }
    }

    @Override
    public final void zze(int code) {

    }

    @Override
    public final void zzg() {
        if (null != callback && null != ad) {
            callback.onAdLoaded(ad);
        }
    }
}
