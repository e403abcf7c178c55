/*
 * Options for IronSource interstitials; build with new, then chain the setters.
 */
package ad.mediator.channel.ironsource;

import ad.mediator.options.GenericOptions;

public class IronSourceInterstitialOptions extends GenericOptions<IronSourceInterstitialOptions> {
}
