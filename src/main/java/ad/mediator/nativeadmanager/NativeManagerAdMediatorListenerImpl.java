/*
 * Implements all four NativeManagerAdMediatorListener callbacks as empty no-ops, so a subclass
 * overrides only the events it needs.
 */
package ad.mediator.nativeadmanager;

import ad.mediator.Channel;

public class NativeManagerAdMediatorListenerImpl implements NativeManagerAdMediatorListener {

    @Override
    public void onAdClicked(NativeManagerAdMediator ad) {

    }

    @Override
    public void onAdFailedToLoad(NativeManagerAdMediator ad, Channel channel, String errorMessage, int errorCode) {

    }

    @Override
    public void onAdImpression(NativeManagerAdMediator ad) {

    }

    @Override
    public void onAdLoaded(NativeManagerAdMediator ad) {

    }
}
