/*
 * Interstitial options type for the FAN channel; create returns a fresh instance.
 */
package ad.mediator.channel.fan;

import ad.mediator.options.GenericOptions;

public class FANInterstitialOptions extends GenericOptions<FANInterstitialOptions> {
    public static FANInterstitialOptions create() {
        return new FANInterstitialOptions();
    }
}
