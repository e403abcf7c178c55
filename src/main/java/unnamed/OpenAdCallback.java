package unnamed;

import com.landafen.makeup.app.MainApplication;
import com.landafen.makeup.app.feature.splash.SplashActivity;

/**
 * Opens the permission screen once the splash's app open ad is closed or skipped.
 */
public final class OpenAdCallback implements MainApplication.DismissCallback {
    public final SplashActivity activity;

    public OpenAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinished() {
        activity.openPermissionScreen();
    }
}
