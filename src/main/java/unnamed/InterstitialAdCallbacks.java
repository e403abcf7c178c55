/*
 * Empty defaults for the five mediator callbacks; being abstract, it is used only through a
 * subclass, which may override any subset.
 */
package unnamed;

import ad.mediator.Network;
import ad.mediator.interstitial.InterstitialAdMediator;
import ad.mediator.interstitial.InterstitialAdMediatorListener;

/**
 * An interstitial listener that does nothing; subclasses override the callbacks they need.
 */
public abstract class InterstitialAdCallbacks implements InterstitialAdMediatorListener {
    @Override
    public void onAdLoaded(InterstitialAdMediator mediator) {
    }

    /**
     * A failed load is dropped silently here; the network type, message and code reach only an
     * overriding subclass.
     */
    @Override
    public void onAdFailedToLoad(InterstitialAdMediator mediator, Network.Type type, String errorMessage, int errorCode) {
    }

    @Override
    public void onAdClicked(InterstitialAdMediator mediator) {
    }

    @Override
    public void onAdImpression(InterstitialAdMediator mediator) {
    }

    @Override
    public void onAdDismissed(InterstitialAdMediator mediator) {
    }
}
