/*
 * Wraps a Google Mobile Ads AdView as a banner for the mediator. The constructor copies size and
 * unit id from the options onto the view and installs an AdListener that turns SDK callbacks into
 * BannerAdListener calls. load() clears the loaded flag and requests a fresh ad, and getAdView()
 * hands the same view to the host for display. The inherited isLoaded flag is the shared state,
 * and only the onAdLoaded callback sets it.
 */
package ad.mediator.channel.admob;

import ad.mediator.Network;
import ad.mediator.banner.BannerAdListener;
import ad.mediator.banner.GenericBannerAd;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * AdMob wrapper for banner.
 *
 */

public class AdMobBannerAd extends GenericBannerAd<AdMobBannerOptions> {
    /**
     * Java runs this initializer after the super constructor returns, so getContext() is called
     * once the base class has been set up with the context.
     */
    private AdView adView = new AdView(getContext());

    public AdMobBannerAd(Context context, AdMobBannerOptions options, BannerAdListener listener) {
        super(context, options, listener);

        adView.setAdSize(this.options.getAdSize());
        adView.setAdUnitId(this.options.getAdUnitId());

        adView.setAdListener(new AdListener() {

            @Override public void onAdClosed() {
                super.onAdClosed();

                if(AdMobBannerAd.this.listener != null) {
                    ((BannerAdListener) AdMobBannerAd.this.listener).onAdDismissed(AdMobBannerAd.this);
                }
            }

            @Override public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

                if(AdMobBannerAd.this.listener != null) {
                    ((BannerAdListener) AdMobBannerAd.this.listener).onAdFailedToLoad(AdMobBannerAd.this, getNetwork(), loadAdError.getMessage(), loadAdError.getCode());
                }
            }

            @Override public void onAdLoaded() {
                super.onAdLoaded();

                isLoaded = true;

                if(AdMobBannerAd.this.listener != null) {
                    ((BannerAdListener) AdMobBannerAd.this.listener).onAdLoaded(AdMobBannerAd.this);
                }
            }

            // An opened banner is reported to the listener as onAdClicked; the listener gets no
            // separate opened event.
            @Override public void onAdOpened() {
                super.onAdOpened();

                if(AdMobBannerAd.this.listener != null) {
                    ((BannerAdListener) AdMobBannerAd.this.listener).onAdClicked(AdMobBannerAd.this);
                }
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        adView.destroy();
    }

    @Override
    public void load() {
        isLoaded = false;
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public View getAdView() {
        return adView;
    }

    @Override
    public Network.Type getNetwork() {
        return Network.Type.ADMOB;
    }
}
