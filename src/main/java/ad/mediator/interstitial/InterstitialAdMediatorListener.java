/*
 * Callbacks from an interstitial mediator to its screen, adding a dismissal event.
 */
package ad.mediator.interstitial;

import ad.mediator.GenericAdMediatorListener;

public interface InterstitialAdMediatorListener extends GenericAdMediatorListener<InterstitialAdMediator> {
    void onAdDismissed(InterstitialAdMediator mediator);
}
