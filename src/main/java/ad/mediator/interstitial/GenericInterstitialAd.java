/*
 * Base of each network's full-screen interstitial. It reports through an InterstitialAdListener,
 * adds show to the load of GenericAd, and takes either a plain Context or an Activity.
 */
package ad.mediator.interstitial;

import ad.mediator.GenericAd;
import ad.mediator.options.GenericOptions;

import android.app.Activity;
import android.content.Context;

public abstract class GenericInterstitialAd<O extends GenericOptions> extends GenericAd<O, InterstitialAdListener> {
    public GenericInterstitialAd(Context context, O options, InterstitialAdListener listener) {
        super(context, options, listener);
    }

    public GenericInterstitialAd(Activity activity, O options, InterstitialAdListener listener) {
        super(activity, options, listener);
    }

    public abstract void show();
}
