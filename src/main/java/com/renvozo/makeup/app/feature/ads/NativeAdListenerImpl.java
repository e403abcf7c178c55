package com.renvozo.makeup.app.feature.ads;

import ad.mediator.Channel;
import ad.mediator.nativead.NativeAdMediator;
import ad.mediator.nativead.NativeAdMediatorListener;

/**
 * Does nothing for native ad events; override to react. It has no dismissed callback, unlike the
 * interstitial listener.
 */
public class NativeAdListenerImpl implements NativeAdMediatorListener {
   @Override
   public void onAdClicked(NativeAdMediator nativeAdMediator) {
      // Native Ad is clicked
   }

   @Override
   public void onAdFailedToLoad(NativeAdMediator nativeAdMediator, Channel channel, String adsID, int errorCode) {
      // Failed to load Native Ad
   }

   @Override
   public void onAdImpression(NativeAdMediator nativeAdMediator) {
      // Native Ad appears on the screen
   }

   @Override
   public void onAdLoaded(NativeAdMediator nativeAdMediator) {
      // Native Ad is loaded
   }
}
