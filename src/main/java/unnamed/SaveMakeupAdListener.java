package unnamed;

/**
 * The save-makeup interstitial is shown later by the save screen, so nothing is done here.
 */
public final class SaveMakeupAdListener extends InterstitialAdCallbacks {
}
