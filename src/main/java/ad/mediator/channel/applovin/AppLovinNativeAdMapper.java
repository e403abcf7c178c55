/*
 * Binds a loaded AppLovin native ad into the shared native ad container. map() clears the
 * container, then creates an icon ImageView and builds a MaxNativeAdViewBinder from the view ids
 * that the base mapper collected. It renders the MaxAd through the ad's own loader into a new
 * MaxNativeAdView and adds that view to the container. Any exception during mapping is logged
 * rather than propagated.
 */
package ad.mediator.channel.applovin;

import ad.mediator.AdMediatorLogger;
import ad.mediator.nativead.NativeAdMapper;
import ad.mediator.nativead.NativeAdMediatorView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;

import com.landafen.beautymakeup.selfiecamera.R;

public class AppLovinNativeAdMapper extends NativeAdMapper<AppLovinNativeAd> {
    public AppLovinNativeAdMapper(Context context, NativeAdMediatorView nativeAdView, boolean showConfirm) {
        super(context, nativeAdView, showConfirm);
    }

    /*
     * Mapping native data to views
     */
    @Override
    public void map() {
        try {
            if (nativeAdView == null) {
                return;
            }
            // The reset happens before the nativeAd null check, so calling map() without an ad
            // still clears whatever an earlier mapping left in the container.
            nativeAdView.reset();
            if (nativeAd == null) {
                return;
            }
            // Icon view bound through the AppLovin view binder
            View mediaView = new ImageView(context);
            mediaView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            nativeAdView.setAdIcon(mediaView);
            // The binder finds views by id, so the icon needs this id before setIconImageViewId
            // reads it back through getId().
            mediaView.setId(R.id.native_ad_ad_icon);

            // Create a native ad view
            MaxNativeAdViewBinder.Builder builder = new MaxNativeAdViewBinder.Builder(layoutAd)
                    .setTitleTextViewId(adTitle.getId())
                    .setBodyTextViewId(adBody.getId())
                    .setIconImageViewId(mediaView.getId())
                    .setCallToActionButtonId(adCallToAction.getId());
            // Media content is bound only when the container exposes a media ViewGroup; otherwise
            // the binder is built with no media id at all.
            if (adMediaView != null) {
                builder.setMediaContentViewGroupId(adMediaView.getId());
            }
            MaxNativeAdViewBinder binder = builder.build();
            MaxNativeAdView maxNativeAdView = new MaxNativeAdView(binder, context);

            MaxAd maxAd = nativeAd.getNativeAd();

            // Populate the native ad view
            nativeAd.getNativeAdLoader().render(maxNativeAdView, maxAd);

            // The MaxNativeAdView is attached to the container only after render has filled it,
            // and only if no step above threw.
            nativeAdView.addView(maxNativeAdView);
        } catch (Exception e) {
            AdMediatorLogger.getInstance(context).log(e);
        }
    }

}
