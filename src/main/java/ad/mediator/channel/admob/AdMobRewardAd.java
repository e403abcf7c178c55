/*
 * Loads and shows an AdMob rewarded ad through the mediator's reward interface. load() requests an
 * ad asynchronously, then stores it on success or clears the field on failure, reporting either
 * outcome to the listener. The stored RewardedAd decides isAdLoaded() and what show() can display.
 */
package ad.mediator.channel.admob;

import ad.mediator.Network;
import ad.mediator.reward.GenericRewardAd;
import ad.mediator.reward.RewardAdListener;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * AdMob wrapper for rewarded ad.
 *
 */

public class AdMobRewardAd extends GenericRewardAd<AdMobRewardOptions> {
    private RewardedAd rewardedAd;

    public AdMobRewardAd(Context context, AdMobRewardOptions options, RewardAdListener listener) {
        super(context, options, listener);
    }

    @Override
    public void load() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(getContext(), options.getAdUnitId(), adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load clears any earlier ad, so isAdLoaded() turns false.
                rewardedAd = null;

                if(listener != null) {
                    listener.onAdFailedToLoad(AdMobRewardAd.this, getNetwork(), loadAdError.getMessage(), loadAdError.getCode());
                }
            }

            @Override
            public void onAdLoaded(RewardedAd loadingRewardedAd) {
                rewardedAd = loadingRewardedAd;

                if(listener != null) {
                    listener.onAdLoaded(AdMobRewardAd.this);
                }
            }
        });
    }

    @Override
    public void show() {
        // With nothing loaded, show() returns quietly; with a loaded ad it needs an Activity
        // context.
        if(rewardedAd != null) {
            if(getContext() instanceof Activity) {
                rewardedAd.show((Activity) getContext(), new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                    }
                });
            }
            else {
                // Unlike the interstitial wrapper, this exception is not caught here and reaches
                // the caller of show().
                throw new ClassCastException("AdMobRewardAd must be initialized with Activity");
            }
        }
    }

    @Override
    public Network.Type getNetwork() {
        return Network.Type.ADMOB;
    }

    @Override
    public boolean isAdLoaded() {
        // Reflects the last load result only; show() does not clear the field.
        return rewardedAd != null;
    }
}
