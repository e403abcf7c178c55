/*
 * Loads one MAX native ad and keeps it for drawing. load throws away any previous loader and ad,
 * builds a new loader, and on success stores the ad, sets the loaded flag and tells the listener.
 * getNativeAd and getNativeAdLoader hand both to whatever draws it.
 */
package ad.mediator.channel.applovin;

import ad.mediator.Network;
import ad.mediator.nativead.GenericNativeAd;
import ad.mediator.nativead.NativeAdListener;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

/**
 * AppLovin MAX wrapper for native ad. AppLovinNativeAdMapper renders the loaded ad.
 */
public class AppLovinNativeAd extends GenericNativeAd<AppLovinNativeOptions> {
    private MaxNativeAdLoader nativeAdLoader;
    private MaxAd nativeAd;

    public AppLovinNativeAd(Context context, AppLovinNativeOptions options, NativeAdListener listener) {
        super(context, options, listener);
    }

    @Override
    public void load() {
        // Cleared first so that during a reload the ad reads as not loaded until the new ad
        // arrives.
        isLoaded = false;
        try {
            if (nativeAdLoader != null) {
                // The old ad is freed through its loader, so this runs before the loader itself is
                // destroyed.
                if (nativeAd != null) nativeAdLoader.destroy(nativeAd);
                nativeAdLoader.destroy();
            }
            nativeAd = null;
            // Unlike the interstitial, the loader takes any Context, not only an Activity.
            nativeAdLoader = new MaxNativeAdLoader(options.getAdUnitId(), getContext());
            nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(MaxNativeAdView view, MaxAd ad) {
                    nativeAd = ad;
                    isLoaded = true;
                    if (listener != null) listener.onAdLoaded(AppLovinNativeAd.this);
                }

                @Override
                public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                    // A failure leaves isLoaded false and nativeAd null, as they were set at the
                    // start.
                    if (listener != null) listener.onAdFailedToLoad(AppLovinNativeAd.this, getNetwork(), error.getMessage(), error.getCode());
                }

                @Override
                public void onNativeAdClicked(MaxAd ad) {
                    if (listener != null) listener.onAdClicked(AppLovinNativeAd.this);
                }
            });
            nativeAdLoader.loadAd();
        } catch (Exception e) {
            // Setup errors become a load failure with code 0.
            if (listener != null) listener.onAdFailedToLoad(this, getNetwork(), e.toString(), 0);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (nativeAdLoader != null) {
            if (nativeAd != null) nativeAdLoader.destroy(nativeAd);
            nativeAdLoader.destroy();
        }
        nativeAd = null;
    }

    public MaxAd getNativeAd() {
        return nativeAd;
    }

    public MaxNativeAdLoader getNativeAdLoader() {
        return nativeAdLoader;
    }

    @Override
    public Network.Type getNetwork() {
        return Network.Type.APPLOVIN;
    }
}
