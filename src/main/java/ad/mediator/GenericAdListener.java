package ad.mediator;

/**
 * Callbacks that a network's ad sends to whoever loads it, usually its mediator.
 */
public interface GenericAdListener<T> {
    void onAdLoaded(T ad);

    void onAdFailedToLoad(T ad, Network.Type type, String errorMessage, int errorCode);

    void onAdClicked(T ad);

    void onAdImpression(T ad);
}
