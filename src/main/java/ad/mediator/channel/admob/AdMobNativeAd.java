/*
 * Loads one AdMob native ad for the mediator and holds it for the mapper that builds the view. The
 * constructor prepares a single AdRequest that load() reuses. Each load() builds a new AdLoader:
 * its AdListener forwards click, failure and impression to the NativeAdListener, and its native-ad
 * callback stores the result, sets isLoaded and reports onAdLoaded. The stored NativeAd is owned
 * here and destroyed when replaced or when destroy() runs.
 */
package ad.mediator.channel.admob;

import ad.mediator.Network;
import ad.mediator.nativead.GenericNativeAd;
import ad.mediator.nativead.NativeAdListener;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import java.lang.reflect.Method;

/**
 * AdMob wrapper for native ad.
 *
 */

public class AdMobNativeAd extends GenericNativeAd<AdMobNativeOptions> {
    private NativeAd         nativeAd;
    private AdRequest        adRequest;
    /**
     * Set true only by the native-ad callback and reset at the start of each load(); isAdLoaded()
     * reads it.
     */
    private boolean          isLoaded = false;

    /**
     * Wraps an already loaded NativeAd with no options or listener so a mapper can read it; no
     * request is prepared and isLoaded stays false.
     */
    public AdMobNativeAd(Context context, NativeAd nativeAd) {
        super(context, null, null);
        this.nativeAd = nativeAd;
    }

    public AdMobNativeAd(Context context, AdMobNativeOptions options, NativeAdListener listener) {
        super(context, options, listener);

        isLoaded = false;

        AdRequest.Builder requestBuilder = new AdRequest.Builder();

        // Without a media view, ask the Facebook mediation adapter (if present) for native banner ads
        if(!options.isHasMediaView()) {
            try {
                ClassLoader cls = context.getClassLoader();

                // The classes are looked up by name, so any failure here, such as the adapter not
                // being in the app, is swallowed and the request is built without the extras.
                Class facebookExtrasClass = cls.loadClass("com.google.ads.mediation.facebook.FacebookExtras");
                Class facebookAdapterClass = cls.loadClass("com.google.ads.mediation.facebook.FacebookAdapter");

                Method setNativeBanner = facebookExtrasClass.getDeclaredMethod("setNativeBanner", boolean.class);
                Method build = facebookExtrasClass.getDeclaredMethod("build");

                Object extrasInstance = facebookExtrasClass.newInstance();
                // Calls setNativeBanner(true) on a new extras builder, then build() on what that
                // returns, and passes the result as the adapter's extras bundle.
                Object extras = build.invoke(setNativeBanner.invoke(extrasInstance, true));

                requestBuilder.addNetworkExtrasBundle(facebookAdapterClass, (Bundle)extras);
            }
            catch (Exception ignored) { }
        }

        adRequest = requestBuilder.build();
    }

    @Override
    public void destroy() {
        super.destroy();
        adRequest = null;

        if(nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public void load() {
        isLoaded = false;

        try {
            AdLoader.Builder builder = new AdLoader.Builder(getContext(), options.getAdUnitId())
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();

                            if (getListener() != null) {
                                ((NativeAdListener) getListener()).onAdClicked(AdMobNativeAd.this);
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);

                            if (getListener() != null) {
                                ((NativeAdListener) getListener()).onAdFailedToLoad(AdMobNativeAd.this, getNetwork(), loadAdError.getMessage(), loadAdError.getCode());
                            }
                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();

                            if (getListener() != null) {
                                ((NativeAdListener) getListener()).onAdImpression(AdMobNativeAd.this);
                            }
                        }
                    });

            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd loadedNativeAd) {
                    isLoaded = true;
                    // The previous ad is destroyed before being replaced, but not when the loader
                    // hands back the same instance, which would destroy the ad just stored.
                    if (nativeAd != null && nativeAd != loadedNativeAd) {
                        nativeAd.destroy();
                    }
                    nativeAd = loadedNativeAd;

                    if (getListener() != null) {
                        ((NativeAdListener) getListener()).onAdLoaded(AdMobNativeAd.this);
                    }
                }
            });

            AdLoader unifiedAdLoader = builder.build();
            unifiedAdLoader.loadAd(adRequest);
        }
        catch (Exception e) {
            // Failures while building the loader are only printed; isLoaded stays false and the
            // listener gets no call.
            e.printStackTrace();
        }
    }

    /**
     * Get the NativeAd that was loaded.
     *
     * @return The NativeAd that was loaded.
     */
    public NativeAd getNativeAd()  {
        return nativeAd;
    }

    @Override
    public Network.Type getNetwork() {
        return Network.Type.ADMOB;
    }

    @Override
    public boolean isAdLoaded() {
        return isLoaded;
    }
}
