/*
 * Rewarded ad callbacks, the same as the shared ad events.
 */
package ad.mediator.reward;

import ad.mediator.GenericAdListener;

public interface RewardAdListener<T> extends GenericAdListener<T> {
}
