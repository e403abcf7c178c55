/*
 * Fills a NativeAdMediatorView from a loaded AdMobNativeAd. It wraps the inherited ad layout in an
 * SDK NativeAdView, writes each asset into the mediator view and registers the matching child view
 * with the SDK. map() uses the view, ad and layout fields inherited from NativeAdMapper and logs
 * any exception instead of throwing.
 */
package ad.mediator.channel.admob;

import ad.mediator.AdMediatorLogger;
import ad.mediator.nativead.NativeAdMapper;
import ad.mediator.nativead.NativeAdMediatorView;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * AdMob wrapper for mapping NativeAd to NativeAdMediatorView.
 *
 */

public class AdMobNativeAdMapper extends NativeAdMapper<AdMobNativeAd> {

    public AdMobNativeAdMapper(Context context, NativeAdMediatorView nativeAdView, boolean useOnlySetters) {
        super(context, nativeAdView, useOnlySetters);
    }

    @Override
    public void map() {
        try {
            if(nativeAdView == null) {
                return;
            }

            // The view is reset before the ad is checked, so a null ad leaves an empty view rather
            // than the previous ad's content.
            nativeAdView.reset();

            if(nativeAd == null) {
                return;
            }

            NativeAd         admobNativeAd = ((AdMobNativeAd) nativeAd).getNativeAd();
            NativeAdView     nativeAdViewInternal = new NativeAdView(context);

            nativeAdViewInternal.addView(layoutAd);

            nativeAdView.addView(nativeAdViewInternal);
            nativeAdView.setAdTitle(admobNativeAd.getHeadline());
            nativeAdViewInternal.setHeadlineView(adTitle);

            if (adBody != null) {
                nativeAdView.setAdBody(admobNativeAd.getBody());
                nativeAdViewInternal.setBodyView(adBody);
            }

            nativeAdView.setAdCallToAction(admobNativeAd.getCallToAction());
            nativeAdViewInternal.setCallToActionView(adCallToAction);

            // An icon view is built only when the layout has an icon slot and the ad supplies an
            // icon; otherwise no icon view is registered.
            if (layoutAdIcon != null) {
                if(admobNativeAd.getIcon() != null) {
                    ImageView        mappedAdIcon  = new ImageView(context);

                    mappedAdIcon.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    mappedAdIcon.setImageDrawable(admobNativeAd.getIcon().getDrawable());

                    nativeAdView.setAdIcon(mappedAdIcon);
                    nativeAdViewInternal.setIconView(mappedAdIcon);
                }
            }

            if (adMediaView != null) {
                MediaView        mediaView     = new MediaView(context);

                mediaView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                mediaView.setMediaContent(admobNativeAd.getMediaContent());
                // The media view fills its parent and crops images to that area.
                mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);

                nativeAdViewInternal.setMediaView(mediaView);
                nativeAdView.setAdMediaView(mediaView);
            }

            // Attaching the ad comes last, after every asset view is registered on the
            // NativeAdView, which the SDK expects when it binds the ad.
            nativeAdViewInternal.setNativeAd(admobNativeAd);
        } catch(Exception e) {
            AdMediatorLogger.getInstance(context).log(e);
        }
    }
}
