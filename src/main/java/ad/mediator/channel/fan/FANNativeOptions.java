/*
 * Native options type for the FAN channel, with the media view flag; create starts a chain.
 */
package ad.mediator.channel.fan;

import ad.mediator.options.GenericNativeOptions;

public class FANNativeOptions extends GenericNativeOptions<FANNativeOptions> {
    public static FANNativeOptions create() {
        return new FANNativeOptions();
    }
}
