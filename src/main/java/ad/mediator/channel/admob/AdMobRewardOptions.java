package ad.mediator.channel.admob;

import ad.mediator.options.GenericOptions;

/**
 * Reward Options.
 * Property setters are chained.
 *
 */

public class AdMobRewardOptions extends GenericOptions<AdMobRewardOptions> {

    /**
     * Create an instance of the reward options to use.
     * @return Instance of the options to use for the reward ad.
     */
    public static AdMobRewardOptions create() {
        // Returns a new options object; it adds no settings beyond GenericOptions.
        return new AdMobRewardOptions();
    }
}
