package unnamed;

import ad.mediator.Network;
import ad.mediator.nativead.NativeAdMediator;
import ad.mediator.nativead.NativeAdMediatorListener;

/**
 * A native ad listener that does nothing; subclasses override the callbacks they need.
 */
public class NativeAdListener implements NativeAdMediatorListener {
    @Override
    public void onAdLoaded(NativeAdMediator mediator) {
    }

    @Override
    public void onAdFailedToLoad(NativeAdMediator mediator, Network.Type type, String errorMessage, int errorCode) {
    }

    @Override
    public void onAdClicked(NativeAdMediator mediator) {
    }

    @Override
    public void onAdImpression(NativeAdMediator mediator) {
    }
}
