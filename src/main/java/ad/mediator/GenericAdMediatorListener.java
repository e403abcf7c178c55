package ad.mediator;

/**
 * Callbacks that a mediator sends to the screen that built it.
 */
public interface GenericAdMediatorListener<M extends GenericAdMediator> {
    void onAdLoaded(M mediator);

    void onAdFailedToLoad(M mediator, Network.Type type, String errorMessage, int errorCode);

    void onAdClicked(M mediator);

    void onAdImpression(M mediator);
}
