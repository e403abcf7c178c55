package unnamed;

import android.content.IntentSender;

import com.landafen.makeup.app.feature.splash.SplashActivity;

import java.util.Objects;

/**
 * One class serves two callbacks, and target's type depends on which is used. Calling the other
 * method with the wrong target throws ClassCastException.
 */
public final class SplashUpdateListener implements com.applovin.exoplayer2.l.p.a, SuccessListener {

    public final Object target;

    public SplashUpdateListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final void invoke(Object obj) {
        com.applovin.exoplayer2.a.a.I((com.applovin.exoplayer2.a.b.a) this.target, (com.applovin.exoplayer2.a.b) obj);
    }

    @Override // unnamed.SuccessListener
    public final void onSuccess(Object obj) {
        SplashActivity splashActivity = (SplashActivity) this.target;
        ResolutionRequest resolutionRequest = (ResolutionRequest) obj;
        int i = SplashActivity.INITIAL_STATE;
        Objects.requireNonNull(splashActivity);
        // Resolution starts only for status 2 with a non-null resolve result. Any other status is
        // ignored.
        if (resolutionRequest.status == 2 && (resolutionRequest.resolve(RequestOptions.defaults()) != null)) {
            try {
                splashActivity.adManager.startResolution(resolutionRequest, splashActivity);
            } catch (IntentSender.SendIntentException e) {
                // A failed send is only printed, and the splash carries on.
                e.printStackTrace();
            }
        }
    }
}
