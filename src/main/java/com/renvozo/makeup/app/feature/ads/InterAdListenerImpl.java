package com.renvozo.makeup.app.feature.ads;

import ad.mediator.Channel;
import ad.mediator.interstitial.InterstitialAdMediator;
import ad.mediator.interstitial.InterstitialAdMediatorListener;

/**
 * Does nothing for every event; subclasses override only the callbacks they need. Load failures,
 * with channel, ad id and error code, are dropped unless overridden.
 */
public class InterAdListenerImpl implements InterstitialAdMediatorListener {

    @Override
    public void onAdClicked(InterstitialAdMediator interstitialAdMediator) {
        // Interstitial Ad is clicked
    }

    @Override
    public void onAdDismissed(InterstitialAdMediator interstitialAdMediator) {
        // Interstitial Ad is dismissed
    }

    @Override
    public void onAdFailedToLoad(InterstitialAdMediator interstitialAdMediator, Channel channel, String adsID, int errorCode) {
        // Failed to load Interstitial Ad
    }

    @Override
    public void onAdImpression(InterstitialAdMediator interstitialAdMediator) {
        // Interstitial Ad appears on the screen
    }

    @Override
    public void onAdLoaded(InterstitialAdMediator interstitialAdMediator) {
        // Interstitial Ad is loaded
    }
}
