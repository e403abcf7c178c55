package unnamed;

import com.landafen.makeup.app.MainApplication;
import com.landafen.makeup.app.feature.splash.SplashActivity;

/**
 * With the policy already agreed, the splash goes on by itself (4500 ms step): purchased users go
 * straight to the permission screen, others after the app open ad.
 */
public final class AgreedDelayedRunnable implements Runnable {
    public final SplashActivity activity;
    public final int step;

    public AgreedDelayedRunnable(SplashActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public final void run() {
        if (PurchasePrefs.getInstance(activity).isPurchased() || !(activity.getApplication() instanceof MainApplication)) {
            activity.openPermissionScreen();
        } else {
            ((MainApplication) activity.getApplication()).appOpenAdManager.showAd(activity, new OpenAdCallback(activity));
        }
    }
}
