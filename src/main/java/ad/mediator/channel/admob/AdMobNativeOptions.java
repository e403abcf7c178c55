package ad.mediator.channel.admob;

import ad.mediator.options.GenericNativeOptions;

/**
 * Native Options.
 * Property setters are chained.
 *
 */

public class AdMobNativeOptions extends GenericNativeOptions<AdMobNativeOptions> {

    /**
     * Create an instance of the native options to use.
     * @return Instance of the options to use for the native ad.
     */
    public static AdMobNativeOptions create() {
        // Returns a new options object; all its settings come from GenericNativeOptions.
        return new AdMobNativeOptions();
    }
}
