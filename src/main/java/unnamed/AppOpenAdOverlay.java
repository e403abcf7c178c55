/*
 * Shows an app open ad by launching an ad overlay. The constructor only stores the ad's web view,
 * listener, request config, ad view, response settings and video options. show() reads these
 * fields. It builds display parameters, taking them from the video options only for video ads, and
 * picks an orientation from the request config or the response targeting. It then packs everything
 * with the listener's callback into an AdOverlayInfoParcel and hands it to zzm.zza with the
 * caller's context.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzw;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.ads.internal.zzj;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzcgt;

public final class AppOpenAdOverlay implements CaptionDecoder {

    public final zzcgt webView;
    public final FutureValue listener;
    public final boolean isVideoAd;
    public final VideoOptions videoOptions;
    public final AdConfig2 requestConfig;
    public final AdView2 adView;
    public final AdSettings adResponse;

    @Override
    public final void show(boolean immersiveMode,
                    Context context,
                    RewardedAdCallback showCallback) {
        // The listener is resolved through ComponentSpec.get and cast to ResultFuture. Its
        // callback becomes the parcel's second argument further down.
        ResultFuture future = (ResultFuture) ComponentSpec.get(listener);
        // The ad view is flagged as shown before the overlay is built or launched.
        this.adView.setOverlayShown(true);
        // Only video ads consult videoOptions, so it is not read otherwise. Other ads get enabled
        // true, active false and level 0.0f.
        boolean enabled = isVideoAd ? videoOptions.isEnabled(true) : true;
        boolean active = isVideoAd ? videoOptions.isActive() : false;
        float level = isVideoAd ? videoOptions.getLevel() : 0.0f;
        boolean videoImmersive = this.requestConfig.immersive;
        zzj overlayParams = new zzj(enabled, true, active, level, -1, immersiveMode, videoImmersive, false);
        // showCallback may be null. When present, onBeforeShow runs before the overlay is
        // launched.
        if (showCallback != null) {
            showCallback.onBeforeShow();
        }
        zzt.zzj();
        ForwardingCallback2 callback = future.getCallback();
        AdView2 adView = this.adView;
        // A value of -1 means the request sets no orientation, and the targeting's zza then
        // decides. A zza of 1 gives 7, and 2 gives 6. Any other value, or missing targeting, logs
        // an error and keeps -1. For example, -1 with zza 2 yields 6.
        int orientationOverride = requestConfig.orientation;
        if (orientationOverride == -1) {
            zzw targeting = adResponse.targeting;
            if (targeting != null) {
                int i = targeting.zza;
                if (i == 1) {
                    orientationOverride = 7;
                } else if (i != 2) {
                    LogUtil.error("Error setting app open orientation; no targeting orientation available.");
                    orientationOverride = requestConfig.orientation;
                } else {
                    orientationOverride = 6;
                }
            } else {
                LogUtil.error("Error setting app open orientation; no targeting orientation available.");
                orientationOverride = requestConfig.orientation;
            }
        }
        zzcgt webView = this.webView;
        AdConfig2 adConfig2 = this.requestConfig;
        String str = adConfig2.overlayTag;
        ContentInfo contentInfo = adConfig2.contentInfo;
        AdOverlayInfoParcel adOverlayInfoParcel =
                new AdOverlayInfoParcel(
                        null,
                        callback,
                        null,
                        adView,
                        orientationOverride,
                        webView,
                        str,
                        overlayParams,
                        contentInfo.label,
                        contentInfo.identifier,
                        adResponse.adUnit,
                        showCallback);
        // The overlay is started with the assembled parcel, and the third argument is passed as
        // true.
        zzm.zza(context, adOverlayInfoParcel, true);
    }

    public AppOpenAdOverlay(zzcgt webView, FutureValue listener, AdConfig2 requestConfig,
                            AdView2 adView, AdSettings adResponse, boolean isVideoAd,
                            VideoOptions videoOptions) {
        this.webView=webView;
        this.listener=listener;
        this.requestConfig=requestConfig;
        this.adView=adView;
        this.adResponse=adResponse;
        this.isVideoAd=isVideoAd;
        this.videoOptions=videoOptions;
    }
}
