/*
 * Base of each network's native ad; its options carry the media view flag, and it reports through
 * NativeAdListener.
 */
package ad.mediator.nativead;

import ad.mediator.GenericAd;
import ad.mediator.options.GenericNativeOptions;

import android.content.Context;

public abstract class GenericNativeAd<O extends GenericNativeOptions> extends GenericAd<O, NativeAdListener> {
    public GenericNativeAd(Context context, O options, NativeAdListener listener) {
        super(context, options, listener);
    }
}
