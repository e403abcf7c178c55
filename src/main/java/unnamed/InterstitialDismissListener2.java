/*
 * Handles the dismissal of an interstitial ad by calling loadSaveMakeupAd on the MainActivity
 * passed in at construction; the mediator argument is not used.
 */
package unnamed;

import ad.mediator.interstitial.InterstitialAdMediator;

import com.landafen.makeup.app.feature.MainActivity;

public final class InterstitialDismissListener2 extends InterstitialAdCallbacks {
    public final MainActivity activity;

    public InterstitialDismissListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissed(InterstitialAdMediator mediator) {
        MainActivity activityInstance = this.activity;
        int counterValue = MainActivity.zero;
        activityInstance.loadSaveMakeupAd();
    }
}
