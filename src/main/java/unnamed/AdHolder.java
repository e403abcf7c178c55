package unnamed;

import ad.mediator.interstitial.InterstitialAdMediator;

/**
 * The save-makeup interstitial, loaded by the home screen and shown by the save screen.
 */
public final class AdHolder {
    public static InterstitialAdMediator interstitialAd;
    public static String adSource;
}
