/*
 * Loads and shows an AdMob full-screen interstitial through the mediator's interstitial interface.
 * load() asks the SDK for an ad asynchronously. On success the returned InterstitialAd is stored
 * and given a FullScreenContentCallback, and that stored field is the shared state behind
 * isAdLoaded(), show() and getInterstitialAd(). Listener calls report load success or failure, an
 * impression when the ad appears, and a dismissal when the user closes it. show() needs the
 * context to be an Activity.
 */
package ad.mediator.channel.admob;

import ad.mediator.Network;
import ad.mediator.interstitial.GenericInterstitialAd;
import ad.mediator.interstitial.InterstitialAdListener;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * AdMob wrapper for interstitial.
 *
 */

public class AdMobInterstitialAd extends GenericInterstitialAd<AdMobInterstitialOptions> {
    private InterstitialAd interstitialAd;

    /**
     * Kept for Context-based callers; show() only displays when that context is an Activity,
     * otherwise it throws and catches a ClassCastException and prints it.
     */
    @Deprecated
    public AdMobInterstitialAd(Context context, AdMobInterstitialOptions options, InterstitialAdListener listener) {
        super(context, options, listener);
    }

    public AdMobInterstitialAd(Activity activity, AdMobInterstitialOptions options, InterstitialAdListener listener) {
        super(activity, options, listener);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Detaching the callback keeps full-screen events that arrive after destroy from reaching
        // the listener.
        if(interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(null);
        }

        interstitialAd = null;
    }

    @Override
    public void load() {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(getContext(), options.getAdUnitId(), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    // Clearing the field makes isAdLoaded() false after a failed load, even if an
                    // earlier ad was stored.
                    interstitialAd = null;

                    if(getListener() != null) {
                        ((InterstitialAdListener) getListener()).onAdFailedToLoad(AdMobInterstitialAd.this, getNetwork(), adError.getMessage(), adError.getCode());
                    }
                }

                @Override
                public void onAdLoaded(InterstitialAd loadingInterstitialAd) {
                    super.onAdLoaded(loadingInterstitialAd);

                    interstitialAd = loadingInterstitialAd;

                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            // Dropping the ad after dismissal makes isAdLoaded() false, so a new
                            // load() is needed before the next show().
                            interstitialAd = null;

                            if(getListener() != null) {
                                ((InterstitialAdListener) getListener()).onAdDismissed(AdMobInterstitialAd.this);
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Show failures are reported to the listener as a dismissal; the stored ad is kept.
                            super.onAdFailedToShowFullScreenContent(adError);

                            if(getListener() != null) {
                                ((InterstitialAdListener) getListener()).onAdDismissed(AdMobInterstitialAd.this);
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();

                            if(getListener() != null) {
                                ((InterstitialAdListener) getListener()).onAdImpression(AdMobInterstitialAd.this);
                            }
                        }

                    });

                    // The listener runs after the new ad is stored, so isAdLoaded() and show()
                    // called inside onAdLoaded see the new ad.
                    if(getListener() != null) {
                        ((InterstitialAdListener) getListener()).onAdLoaded(AdMobInterstitialAd.this);
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building the request or starting the load are only printed;
            // the listener is not told.
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        try {
            // With no loaded ad, show() does nothing and no listener event fires.
            if(interstitialAd != null) {
                if(getContext() instanceof Activity) {
                    interstitialAd.show((Activity) getContext());
                }
                else {
                    throw new ClassCastException("AdMobInterstitialAd must be initialized with Activity");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Get the interstitial that was loaded.
     *
     * @return The interstitial that was loaded
     */
    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    @Override
    public Network.Type getNetwork() {
        return Network.Type.ADMOB;
    }

    @Override
    public boolean isAdLoaded() {
        // True from a successful load until dismissal, a failed reload or destroy().
        return interstitialAd != null;
    }
}
