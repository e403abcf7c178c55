/*
 * Native ad options for AppLovin, including the media view flag; create starts a chain.
 */
package ad.mediator.channel.applovin;

import ad.mediator.options.GenericNativeOptions;

public class AppLovinNativeOptions extends GenericNativeOptions<AppLovinNativeOptions> {
    public static AppLovinNativeOptions create() {
        return new AppLovinNativeOptions();
    }
}
