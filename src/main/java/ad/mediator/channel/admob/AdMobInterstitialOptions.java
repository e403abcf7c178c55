package ad.mediator.channel.admob;

import ad.mediator.options.GenericOptions;

/**
 * Interstitial Options.
 * Property setters are chained.
 *
 */

public class AdMobInterstitialOptions extends GenericOptions<AdMobInterstitialOptions> {

    /**
     * Create an instance of the interstitial options to use.
     * @return Instance of the options to use for the interstitial.
     */
    public static AdMobInterstitialOptions create() {
        // Returns a new options object; it adds no settings beyond GenericOptions.
        return new AdMobInterstitialOptions();
    }
}
