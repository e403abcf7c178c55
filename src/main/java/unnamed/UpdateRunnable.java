package unnamed;

import android.view.View;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeup.app.feature.settings.AboutUsActivity;

/**
 * Ends the About screen's update check: no store is reachable here, so the installed version is
 * reported as the latest.
 */
public final class UpdateRunnable implements Runnable {
    public final AboutUsActivity activity;

    public UpdateRunnable(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.progressBar.setVisibility(View.GONE);
        activity.textUpdate.setText(R.string.about_latest_version);
        activity.tvUpdateBtn.setVisibility(View.GONE);
    }
}
