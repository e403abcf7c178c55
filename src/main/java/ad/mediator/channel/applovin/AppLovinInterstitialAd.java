/*
 * Wraps one MAX interstitial. load builds a fresh SDK ad on the held Activity, wires the SDK
 * callbacks to the InterstitialAdListener and requests an ad, show displays it once the SDK
 * reports it ready, and destroy drops the listener and the SDK ad. The loaded state comes from the
 * SDK, not from the base class flag.
 */
package ad.mediator.channel.applovin;

import ad.mediator.Network;
import ad.mediator.interstitial.GenericInterstitialAd;
import ad.mediator.interstitial.InterstitialAdListener;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * AppLovin MAX wrapper for interstitial. MAX needs an Activity to load and show.
 */
public class AppLovinInterstitialAd extends GenericInterstitialAd<AppLovinInterstitialOptions> {
    /**
     * Null before the first load and after destroy.
     */
    private MaxInterstitialAd interstitialAd;

    public AppLovinInterstitialAd(Context context, AppLovinInterstitialOptions options, InterstitialAdListener listener) {
        super(context, options, listener);
    }

    @Override
    public void load() {
        try {
            // A repeat load frees the earlier SDK ad before building a new one.
            if (interstitialAd != null) interstitialAd.destroy();
            // Throws ClassCastException if the Context isn't an Activity, and the catch below
            // turns that into a load failure with code 0.
            interstitialAd = new MaxInterstitialAd(options.getAdUnitId(), (Activity) getContext());
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    // Each callback checks the listener, which destroy sets to null.
                    if (listener != null) listener.onAdLoaded(AppLovinInterstitialAd.this);
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    if (listener != null) listener.onAdImpression(AppLovinInterstitialAd.this);
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    if (listener != null) listener.onAdDismissed(AppLovinInterstitialAd.this);
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    if (listener != null) listener.onAdClicked(AppLovinInterstitialAd.this);
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    if (listener != null) listener.onAdFailedToLoad(AppLovinInterstitialAd.this, getNetwork(), error.getMessage(), error.getCode());
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    // A failed display is reported as a dismissal, so the listener moves on as if
                    // the ad had closed.
                    if (listener != null) listener.onAdDismissed(AppLovinInterstitialAd.this);
                }
            });
            interstitialAd.loadAd();
        } catch (Exception e) {
            // Any exception during setup becomes a load failure with the exception text and error
            // code 0.
            if (listener != null) listener.onAdFailedToLoad(this, getNetwork(), e.toString(), 0);
        }
    }

    @Override
    public void show() {
        // Does nothing unless the SDK says the ad is ready.
        if (isAdLoaded()) interstitialAd.showAd();
    }

    @Override
    public void destroy() {
        super.destroy();
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd = null;
    }

    @Override
    public boolean isAdLoaded() {
        return interstitialAd != null && interstitialAd.isReady();
    }

    @Override
    public Network.Type getNetwork() {
        return Network.Type.APPLOVIN;
    }
}
