/*
 * Play Core success listener for the splash screen's update check. When the check reports an
 * update flow the app itself started and that is still running, it starts that flow again in
 * immediate mode through the splash's adManager.
 */
package unnamed;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.landafen.makeup.app.feature.splash.SplashActivity;

/**
 * On each resume of the splash, takes up again an immediate update that is already in progress.
 */
public final class ComponentInstantiator implements OnSuccessListener<AppUpdateInfo> {

    public final SplashActivity activity;

    public ComponentInstantiator(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(AppUpdateInfo info) {
        // Any other availability state is ignored.
        if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            try {
                // Request code 0 is the code the activity receives with the flow's result.
                activity.adManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, 0);
            } catch (IntentSender.SendIntentException e) {
                // A failed start is only printed, and the splash goes on as usual.
                e.printStackTrace();
            }
        }
    }
}
