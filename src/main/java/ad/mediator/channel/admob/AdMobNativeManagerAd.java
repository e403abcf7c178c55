/*
 * Requests a batch of native ads through the loader and wraps each result in an AdMobNativeAd
 * added to the inherited nativeAdList. The constructor builds one request and reads adNum. load()
 * skips while an earlier loader is still busy, then builds a loader that forwards failure, click
 * and impression events to NativeManagerAdListener. It reports onAdLoaded only once the loader no
 * longer reports loading. destroy() drops the request and the loader.
 */
package ad.mediator.channel.admob;

import ad.mediator.Channel;
import ad.mediator.nativeadmanager.GenericNativeManagerAd;
import ad.mediator.nativeadmanager.NativeManagerAdListener;

import android.content.Context;
import android.os.RemoteException;

import unnamed.AdClients;
import unnamed.AdListener;
import unnamed.AdListenerWrapper;
import unnamed.AdLoader;
import unnamed.AdLoaderBuilder;
import unnamed.AdLoaderBuilderCall;
import unnamed.AdRequest;
import unnamed.AdRequestConverter;
import unnamed.AdapterCreator;
import unnamed.FallbackAdLoader;
import unnamed.FallbackAdLoaderFactory;
import unnamed.LoadAdError;
import unnamed.Log;
import unnamed.NativeAd;
import unnamed.NativeAdListenerWrapper;
import unnamed.Preconditions;

public class AdMobNativeManagerAd extends GenericNativeManagerAd<AdMobNativeManagerOptions, AdMobNativeAd> {

    private AdRequest adRequest;
    private AdLoader adLoader;
    private boolean adLoaded;

    public AdMobNativeManagerAd(Context context, AdMobNativeManagerOptions options, NativeManagerAdListener listener) {
        super(context, options, listener);
        // adNum is set once from the options and is the number of ads asked for on every load.
        adNum = options.getAdNum();
        adLoaded = false;

        // googleAd
        final AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // The request is built once here and reused by every load call.
        adRequest = new AdRequest(adRequestBuilder);
    }

    @Override
    public void load() {
        // Skip if the previous request is still loading
        if (adLoader != null) {
            // Prevents a second, overlapping batch; if the status check throws, the loader is
            // treated as idle and a new request goes ahead.
            boolean loading;
            try {
                loading = adLoader.c.isLoading();
            } catch (RemoteException e) {
                Log.warn("Failed to check if ad is loading.", e);
                loading = false;
            }
            if (loading)
                return;
        }
        // Any other exception during setup is only printed, and no listener callback is made for
        // it.
        try {
            // Cleared so that isAdLoaded turns true only when an ad of this new batch arrives.
            adLoaded = false;
            Context context = getContext();
            String adUnitId = options.getAdUnitId();
            Preconditions.checkNotNull(context, "context cannot be null");
            AdLoaderBuilder adLoaderBuilder = (AdLoaderBuilder) new AdLoaderBuilderCall(
                    AdClients.INSTANCE.clientFactory, context, adUnitId, new AdapterCreator()).execute(context, false);

            // Each callback checks for a null listener first and forwards the event only when a
            // listener is set.
            final AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    if (AdMobNativeManagerAd.this.getListener() != null)
                        ((NativeManagerAdListener) AdMobNativeManagerAd.this.getListener()).onAdFailedToLoad(
                                AdMobNativeManagerAd.this, getChannel(), adError.b, adError.a);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    if (AdMobNativeManagerAd.this.getListener() != null)
                        ((NativeManagerAdListener) AdMobNativeManagerAd.this.getListener())
                                .onAdClicked(AdMobNativeManagerAd.this);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    if (AdMobNativeManagerAd.this.getListener() != null)
                        ((NativeManagerAdListener) AdMobNativeManagerAd.this.getListener())
                                .onAdImpression(AdMobNativeManagerAd.this);
                }

            };
            try {
                // Attachment failures here and below are only logged; loading continues, but the
                // matching callbacks will then not fire.
                adLoaderBuilder.setAdListener(new AdListenerWrapper(adListener));
            } catch (RemoteException e) {
                Log.warn("Failed to set AdListener.", e);
            }
            // With adNum 3, an ad that arrives while the loader still reports loading is only
            // stored. The listener gets onAdLoaded once an ad arrives while loading is false, and
            // by then the list holds every ad stored so far.
            NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener = nativeAd -> {
                adLoaded = true;
                AdMobNativeAd ad = new AdMobNativeAd(getContext(), nativeAd);
                nativeAdList.add(ad);
                boolean loading;
                try {
                    // Reads the field once into a local. After destroy the field is null, so
                    // loading counts as false and the listener is notified.
                    AdLoader currentLoader = this.adLoader;
                    loading = currentLoader != null && currentLoader.c.isLoading();
                } catch (RemoteException e) {
                    Log.warn("Failed to check if ad is loading.", e);
                    loading = false;
                }
                if (!loading && getListener() != null)
                    ((NativeManagerAdListener) getListener()).onAdLoaded(this);
            };
            try {
                adLoaderBuilder.addNativeAdListener(new NativeAdListenerWrapper(nativeAdLoadedListener));
            } catch (RemoteException e) {
                Log.warn("Failed to add google native ad listener", e);
            }
            AdLoader loader;
            try {
                // If building throws, a fallback loader is used, so loader is never null at the
                // request step.
                loader = new AdLoader(context, adLoaderBuilder.build(), AdRequestConverter.INSTANCE);
            } catch (RemoteException e) {
                Log.error("Failed to build AdLoader.", e);
                loader = new AdLoader(context, new FallbackAdLoader(new FallbackAdLoaderFactory()),
                        AdRequestConverter.INSTANCE);
            }
            // Stored before the request is made, so the status checks above see this batch's
            // loader.
            adLoader = loader;
            try {
                loader.c.loadAds(loader.a.convert(loader.b, adRequest.a), adNum);
            } catch (RemoteException e) {
                Log.error("Failed to load ads.", e);
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroy() {
        // Calling load after destroy ends in the catch-all, because adRequest is null by then and
        // no ads are requested.
        super.destroy();
        adRequest = null;
        adLoader = null;
    }

    @Override
    public Channel getChannel() {
        return Channel.ADMOB;
    }

    @Override
    public boolean isAdLoaded() {
        // True once any ad of the current batch has arrived, even if onAdLoaded has not fired yet.
        return adLoaded;
    }
}
