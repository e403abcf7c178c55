// Stand-in for the AppLovin MAX SDK class of the same name: the served SDK never answers a load under Robolectric.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.NoFill;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NoFill.post(error -> {
            if (listener != null) listener.onNativeAdLoadFailed(adUnitId, error);
        });
    }

    /** No ad is ever loaded, so there is nothing to render. */
    public boolean render(MaxNativeAdView view, MaxAd ad) {
        return false;
    }

    /** No ad is ever loaded, so a loaded ad holds nothing to release. */
    public void destroy(MaxAd ad) {
    }

    public void destroy() {
        listener = null;
    }
}
