/*
 * Interstitial callbacks: the shared ad events plus the closing of the ad.
 */
package ad.mediator.interstitial;

import ad.mediator.GenericAdListener;

public interface InterstitialAdListener<T> extends GenericAdListener<T> {
    void onAdDismissed(T ad);
}
