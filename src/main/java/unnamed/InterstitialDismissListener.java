/*
 * When the interstitial ad is dismissed, this callback opens the selfie camera on the main
 * activity it was built with.
 */
package unnamed;

import ad.mediator.interstitial.InterstitialAdMediator;

import com.landafen.makeup.app.feature.MainActivity;

public final class InterstitialDismissListener extends InterstitialAdCallbacks {
    public final MainActivity activity;

    public InterstitialDismissListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdDismissed(InterstitialAdMediator interstitialAdMediator) {
        int i = MainActivity.zero;
        this.activity.openSelfieCamera();
    }
}
