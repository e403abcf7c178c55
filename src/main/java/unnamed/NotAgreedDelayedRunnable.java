package unnamed;

import android.view.View;

import com.landafen.makeup.app.feature.splash.SplashActivity;

/**
 * Shows and fades in the Start button when the policy is not yet agreed (4500 ms step).
 */
public final class NotAgreedDelayedRunnable implements Runnable {
    public final SplashActivity activity;
    public final int step;

    public NotAgreedDelayedRunnable(SplashActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public final void run() {
        View view = activity.startButton;
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(2500L).start();
    }
}
