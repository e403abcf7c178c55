/*
 * Only dismissal leads anywhere: it calls back into the save screen, while load, load failure,
 * click and impression are ignored, so a failed load never triggers the exit from here.
 */
package unnamed;

import ad.mediator.Network;
import ad.mediator.interstitial.InterstitialAdMediator;
import ad.mediator.interstitial.InterstitialAdMediatorListener;

import com.landafen.makeupselfie.save.SelfieCameraShareActivity;

/**
 * The save screen's interstitial listener: when the ad is closed, the saved toast shows and the
 * screen exits.
 */
public final class AdListener implements InterstitialAdMediatorListener {
    public final SelfieCameraShareActivity activity;

    public AdListener(SelfieCameraShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissed(InterstitialAdMediator mediator) {
        // The exit waits until the user closes the ad, not until it loads or is shown.
        activity.showSavedAndExit();
    }

    @Override
    public void onAdLoaded(InterstitialAdMediator mediator) {
    }

    @Override
    public void onAdFailedToLoad(InterstitialAdMediator mediator, Network.Type type, String errorMessage, int errorCode) {
    }

    @Override
    public void onAdClicked(InterstitialAdMediator mediator) {
    }

    @Override
    public void onAdImpression(InterstitialAdMediator mediator) {
    }
}
