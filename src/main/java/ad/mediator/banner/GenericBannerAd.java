/*
 * Base of a network's banner ad, which reports through a BannerAdListener and hands over the view
 * to place on screen.
 */
package ad.mediator.banner;

import ad.mediator.GenericAd;
import ad.mediator.options.GenericOptions;

import android.content.Context;
import android.view.View;

public abstract class GenericBannerAd<O extends GenericOptions> extends GenericAd<O, BannerAdListener> {
    public GenericBannerAd(Context context, O options, BannerAdListener listener) {
        super(context, options, listener);
    }

    public abstract View getAdView();
}
