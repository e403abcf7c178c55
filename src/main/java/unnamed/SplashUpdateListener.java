/*
 * Receives the AppUpdateInfo result for a SplashActivity that is held as a plain Object and cast
 * on each call; a target of any other type fails the cast.
 */
package unnamed;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.landafen.makeup.app.feature.splash.SplashActivity;

import java.util.Objects;

/**
 * Starts the immediate in-app update when the splash learns that one is available.
 */
public final class SplashUpdateListener implements OnSuccessListener<AppUpdateInfo> {

    public final Object target;

    public SplashUpdateListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onSuccess(AppUpdateInfo obj) {
        SplashActivity splashActivity = (SplashActivity) this.target;
        AppUpdateInfo resolutionRequest = obj;
        int i = SplashActivity.INITIAL_STATE;
        // A null target fails here before any update check runs.
        Objects.requireNonNull(splashActivity);
        // Both checks must pass; otherwise the call returns without starting anything.
        if (resolutionRequest.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && resolutionRequest.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                // Request code 0 tags the flow's result for the activity; a SendIntentException is
                // only printed.
                splashActivity.adManager.startUpdateFlowForResult(resolutionRequest, AppUpdateType.IMMEDIATE, splashActivity, 0);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
