/*
 * Base of each network's rewarded ad; it reports through a RewardAdListener and adds show to the
 * load of GenericAd.
 */
package ad.mediator.reward;

import ad.mediator.GenericAd;
import ad.mediator.options.GenericOptions;

import android.content.Context;

public abstract class GenericRewardAd<O extends GenericOptions> extends GenericAd<O, RewardAdListener> {
    public GenericRewardAd(Context context, O options, RewardAdListener listener) {
        super(context, options, listener);
    }

    public abstract void show();
}
