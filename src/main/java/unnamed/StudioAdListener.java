/*
 * An interstitial callback bound to one activity; only dismissal is handled.
 */
package unnamed;

import ad.mediator.interstitial.InterstitialAdMediator;

import android.app.Activity;
import android.content.Intent;

import com.landafen.makeup.app.feature.album.AlbumActivity;

/**
 * Opens the studio once its interstitial is dismissed.
 */
public final class StudioAdListener extends InterstitialAdCallbacks {
    public final Activity activity;

    public StudioAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissed(InterstitialAdMediator mediator) {
        // Starts AlbumActivity from the held activity once the ad closes. The held activity itself
        // is not finished here.
        activity.startActivity(new Intent(activity, AlbumActivity.class));
    }
}
