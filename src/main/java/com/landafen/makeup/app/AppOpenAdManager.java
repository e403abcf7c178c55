/*
 * Keeps at most one app-open ad, loads it, and shows it full screen. loadAd starts a request only
 * when no load is pending and no fresh ad is held. The load callback stores the ad and the time it
 * arrived, or only clears the loading flag on failure. showAd either shows the held ad or runs the
 * caller's callback at once and starts a load. After the ad is dismissed or fails to show, it is
 * dropped, the callback runs and a new load starts. The four fields are shared between these
 * methods and the asynchronous callbacks.
 */
package com.landafen.makeup.app;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAdManager {
  /**
   * Set by the load callback; cleared once the ad is dismissed or fails to show.
   */
  public AppOpenAd ad = null;
  /**
   * True from the start of a request until its load callback runs, so overlapping loads are
   * blocked.
   */
  public boolean isLoading = false;
  /**
   * Also read by MainApplication, which stops recording started activities while this is true.
   */
  public boolean isShowing = false;
  public long loadTime = 0;

  // A loaded ad is only used within four hours of loading.
  public final boolean isAdAvailable() {
    // Example: an ad loaded at time t is available at t + 14399999 ms but not at t + 14400000 ms.
    return ad != null && System.currentTimeMillis() - loadTime < 14400000L;
  }

  public final void loadAd(Context context) {
    // A pending load or a still-fresh ad makes the call a no-op, so repeated calls start no extra
    // request.
    if (isLoading || isAdAvailable()) {
      return;
    }
    isLoading = true;
    AppOpenAd.load(
        context,
        "YOUR_AD_UNIT_ID",
        new AdRequest.Builder().build(),
        1,
        new AppOpenAd.AppOpenAdLoadCallback() {
          @Override
          public final void onAdLoaded(AppOpenAd appOpenAd) {
            AppOpenAdManager.this.ad = appOpenAd;
            isLoading = false;
            // Taken when the ad arrives, not when it was requested, so the freshness window counts
            // from arrival.
            loadTime = System.currentTimeMillis();
            Log.d("AppOpenAdManager", "onAdLoaded.");
          }

          @Override
          public final void onAdFailedToLoad(LoadAdError loadAdError) {
            // The held ad stays as it was; clearing the flag lets a later loadAd retry, but no
            // retry is scheduled here.
            isLoading = false;
            Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
          }
        });
  }

  public final void showAd(
      final Activity activity, final MainApplication.DismissCallback callback) {
    if (isShowing) {
      Log.d("AppOpenAdManager", "The app open ad is already showing.");
      return;
    }

    if (!isAdAvailable()) {
      Log.d("AppOpenAdManager", "The app open ad is not ready yet.");

      // The caller is released at once instead of waiting, and a load starts for the next
      // foreground show.
      callback.onFinished();
      loadAd(activity);
      return;
    }

    Log.d("AppOpenAdManager", "Will show ad.");

    // The callback is attached before show so dismissal and show-failure events reach this
    // manager.
    ad.setFullScreenContentCallback(
        new FullScreenContentCallback() {
          @Override
          public final void onAdDismissedFullScreenContent() {
            // Dropping the ad first matters: otherwise isAdAvailable would stay true and the
            // loadAd call below would return without loading.
            ad = null;
            isShowing = false;

            Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");

            callback.onFinished();
            loadAd(activity);
          }

          @Override
          public final void onAdFailedToShowFullScreenContent(AdError adError) {
            ad = null;
            isShowing = false;

            Log.d(
                "AppOpenAdManager",
                "onAdFailedToShowFullScreenContent: " + adError.getMessage());

            callback.onFinished();
            loadAd(activity);
          }

          @Override
          public final void onAdShowedFullScreenContent() {
            Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
          }
        });
    // Set before show so a second showAd call during the show returns early.
    isShowing = true;
    ad.show(activity);
  }
}
