/*
 * Keeps one static interstitial for the save_makeup placement. loadAdResult builds it and starts
 * loading, showAd records a close callback and shows the ad when it is loaded and the user has not
 * purchased, and onDestroy releases it. Calls must go load, then show; the recorded listener runs
 * when the ad is dismissed.
 */
package com.renvozo.makeup.app.feature.ads;

import ad.mediator.channel.admob.AdMobInterstitialOptions;
import ad.mediator.interstitial.InterstitialAdMediator;

import android.content.Context;

import com.renvozo.makeup.app.feature.util.AppPref;

public class InterstitialResult {

	private static InterstitialAdMediator interstitialAdMediator;

	private static OnAdListener onAdListener;

	public static boolean isLoaded() {
		return interstitialAdMediator != null && interstitialAdMediator.isAdLoaded();
	}

	public interface OnAdListener {
		void onAdClose();
	}

	public static void loadAdResult(Context activity) {
		// Each call builds a new mediator in place of the stored one. Its on/off state follows the
		// is_enable_it_makeup_ad switch, and its unit id equals AdsConstant.IT_SAVE_MAKEUP.
		interstitialAdMediator = new InterstitialAdMediator.Builder(activity)
				.setAdPlacementName(AdsConstant.SAVE_MAKEUP)
				.setEnabled(AdUtil.isEnableInterMakeupAd())

				.setAdMobOptions(AdMobInterstitialOptions
						.create()
						.setEnabled(true)
						.setAdUnitId("ca-app-pub-0000000000000000/0000000003")
				)

				.setListener(new InterAdListenerImpl() {
					@Override
					public void onAdLoaded(InterstitialAdMediator interstitialAdMediator) {
						super.onAdLoaded(interstitialAdMediator);
					}

					@Override
					public void onAdDismissed(InterstitialAdMediator interstitialAdMediator) {
						super.onAdDismissed(interstitialAdMediator);
						// Reads the static field at dismissal time, so the listener from the
						// latest showAd call runs; it is null if showAd was never called.
						onAdListener.onAdClose();
					}
				})
				.build();

		interstitialAdMediator.load();
	}

	public static void onDestroy() {
		if (interstitialAdMediator != null) {
			interstitialAdMediator.destroy();
		}
	}

	public static void showAd(Context activity, OnAdListener onAdListener) {
		InterstitialResult.onAdListener = onAdListener;
		if (AppPref.get(activity).isPurchased()  ) {
			return;
		}
		// When no ad is loaded, nothing is shown and onAdClose is never called, so the caller must
		// continue on its own in that case; purchased users return above with the same result.
		if(interstitialAdMediator!=null&&interstitialAdMediator.isAdLoaded()){
			interstitialAdMediator.show();
		}
	}
}
