/*
 * Shares the SDK's single interstitial among any number of wrappers through static state. load
 * queues the caller and asks the SDK for an ad, the one static listener passes each result to the
 * queued ads, and show records the caller so that later events reach it.
 */
package ad.mediator.channel.ironsource;

import ad.mediator.Network;
import ad.mediator.interstitial.GenericInterstitialAd;
import ad.mediator.interstitial.InterstitialAdListener;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import java.util.ArrayList;
import java.util.List;

/**
 * IronSource wrapper for interstitial. The SDK keeps one interstitial and one listener for the
 * app, shown under the placement name that the options give as ad unit id. So a load result goes
 * to every ad that waits for it, and show events go to the ad that was shown.
 */
public class IronSourceInterstitialAd extends GenericInterstitialAd<IronSourceInterstitialOptions> {
    /**
     * Ads that called load and still wait for a result; an ad that loads twice before a result
     * arrives is listed twice and told twice.
     */
    private static final List<IronSourceInterstitialAd> loadingAds = new ArrayList<>();
    /**
     * Set by show and cleared by destroy of that same ad; a later show by another ad takes over
     * the events.
     */
    private static IronSourceInterstitialAd showingAd;

    private static final LevelPlayInterstitialListener sdkListener = new LevelPlayInterstitialListener() {
        @Override
        public void onAdReady(AdInfo adInfo) {
            // The queue is copied and emptied before anyone is told, so a listener that calls load
            // again joins a fresh queue for the next result instead of changing the list being
            // walked.
            for (IronSourceInterstitialAd ad : takeLoadingAds()) {
                if (ad.listener != null) ad.listener.onAdLoaded(ad);
            }
        }

        @Override
        public void onAdLoadFailed(IronSourceError error) {
            for (IronSourceInterstitialAd ad : takeLoadingAds()) {
                if (ad.listener != null) ad.listener.onAdFailedToLoad(ad, ad.getNetwork(), error.getErrorMessage(), error.getErrorCode());
            }
        }

        @Override
        public void onAdOpened(AdInfo adInfo) {
        }

        @Override
        public void onAdShowSucceeded(AdInfo adInfo) {
            if (showingAd != null && showingAd.listener != null) showingAd.listener.onAdImpression(showingAd);
        }

        @Override
        public void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
            // A show failure is reported as a dismissal.
            if (showingAd != null && showingAd.listener != null) showingAd.listener.onAdDismissed(showingAd);
        }

        @Override
        public void onAdClicked(AdInfo adInfo) {
            if (showingAd != null && showingAd.listener != null) showingAd.listener.onAdClicked(showingAd);
        }

        @Override
        public void onAdClosed(AdInfo adInfo) {
            if (showingAd != null && showingAd.listener != null) showingAd.listener.onAdDismissed(showingAd);
        }
    };

    public IronSourceInterstitialAd(Context context, IronSourceInterstitialOptions options, InterstitialAdListener listener) {
        super(context, options, listener);
    }

    private static List<IronSourceInterstitialAd> takeLoadingAds() {
        List<IronSourceInterstitialAd> ads = new ArrayList<>(loadingAds);
        loadingAds.clear();
        return ads;
    }

    @Override
    public void load() {
        loadingAds.add(this);
        com.ironsource.mediationsdk.IronSource.setLevelPlayInterstitialListener(sdkListener);
        com.ironsource.mediationsdk.IronSource.loadInterstitial();
    }

    @Override
    public void show() {
        // isAdLoaded reads the SDK's shared flag, so any instance can show an ad that another
        // instance loaded.
        if (isAdLoaded()) {
            showingAd = this;
            // The ad unit id is passed as the placement name, and the cast throws unless the
            // Context is an Activity.
            com.ironsource.mediationsdk.IronSource.showInterstitial((Activity) getContext(), options.getAdUnitId());
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        loadingAds.remove(this);
        if (showingAd == this) showingAd = null;
    }

    @Override
    public boolean isAdLoaded() {
        return com.ironsource.mediationsdk.IronSource.isInterstitialReady();
    }

    @Override
    public Network.Type getNetwork() {
        return Network.Type.IRONSOURCE;
    }
}
