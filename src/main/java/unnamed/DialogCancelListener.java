/*
 * On cancel, reports a dismiss for url to the tracker and logs a dialog_click event with
 * dialog_action dismiss when an ad item is present. It then calls zzb on overlayListener if one
 * was given.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.google.android.gms.ads.internal.overlay.zzl;

/**
 * Reports the dismissal of a dialog when it is cancelled.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final TrackingCallback tracker;
    public final String url;
    public final AdItem adItem;
    public final Activity activity;
    public final AdConfig adConfig;
    public final zzl overlayListener;

    public DialogCancelListener(TrackingCallback tracker, String url,
                                AdItem adItem, Activity activity, AdConfig adConfig, zzl overlayListener) {
        this.tracker = tracker;
        this.url = url;
        this.adItem = adItem;
        this.activity = activity;
        this.adConfig = adConfig;
        this.overlayListener = overlayListener;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // tracker must be non-null; only adItem and overlayListener are checked for null.
        this.tracker.trackDismiss(this.url);

        if (adItem != null) {
            AdEventLogger.logEvent(activity, adItem, adConfig, tracker,
                    url, "dialog_click", AnalyticsLogger2.mapOf("dialog_action", "dismiss"));
        }

        if (this.overlayListener != null) {
            this.overlayListener.zzb();
        }
    }

}
