package ad.mediator.channel.admob;

import ad.mediator.options.GenericOptions;

import com.google.android.gms.ads.AdSize;

/**
 * Banner Options.
 * Property setters are chained.
 *
 */

public class AdMobBannerOptions extends GenericOptions<AdMobBannerOptions> {
    /**
     * Defaults to the standard banner size when setAdSize is never called.
     */
    private AdSize adSize = AdSize.BANNER;

    /**
     * Create an instance of the banner options to use.
     * @return Instance of the options to use for the banner.
     */
    public static AdMobBannerOptions create() {
        // Each call returns a fresh options object with the default size.
        return new AdMobBannerOptions();
    }

    /**
     * Get the ad size for the banner.
     * @see <a href="https://developers.google.com/android/reference/com/google/android/gms/ads/AdSize">Ad Sizes</a>
     *
     * @return   Ad size for the banner.
     */
    public AdSize getAdSize() {
        return adSize;
    }

    /**
     * Set the ad size for the banner.
     * @see <a href="https://developers.google.com/android/reference/com/google/android/gms/ads/AdSize">Ad Sizes</a>
     *
     * @param adSize    Ad size for the banner.
     *
     * @return  Instance of the options to use for the banner.
     */
    public AdMobBannerOptions setAdSize(AdSize adSize) {
        // Returns this so calls chain, e.g. create().setAdSize(AdSize.LARGE_BANNER).
        this.adSize = adSize;
        return this;
    }
}
