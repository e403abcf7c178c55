/*
 * Reveals the splash screen's policy view when run by fading it from fully transparent to opaque
 * over 2.5 seconds.
 */
package unnamed;

import android.view.View;

import com.landafen.makeup.app.feature.splash.SplashActivity;

/**
 * Shows and fades in the policy text with its links (5500 ms step).
 */
public final class ForcedStartRunnable implements Runnable {
    public final SplashActivity activity;
    public final int step;

    public ForcedStartRunnable(SplashActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public final void run() {
        View view = activity.policyView;
        view.setVisibility(View.VISIBLE);
        // Starting from zero makes the fade begin invisible even if the view was shown or faded
        // before.
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(2500L).start();
    }
}
