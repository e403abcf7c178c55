/*
 * Makes the splash activity's logo visible and fades it from transparent to opaque over 3.3
 * seconds.
 */
package unnamed;

import android.view.View;

import com.landafen.makeup.app.feature.splash.SplashActivity;

/**
 * Shows and fades in the splash logo (800 ms step).
 */
public final class FirstDelayedRunnable implements Runnable {
    public final SplashActivity activity;
    public final int step;

    public FirstDelayedRunnable(SplashActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public final void run() {
        View view = activity.logoView;
        view.setVisibility(View.VISIBLE);
        // Starting at alpha 0 makes the fade begin from invisible, even if the view was left
        // opaque.
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(3300L).start();
    }
}
