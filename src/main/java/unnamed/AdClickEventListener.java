/*
 * Relays click events from an event map to an ad session that is held only weakly. Once the
 * session has been garbage collected, every event is ignored.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzay;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Forwards "_ac" events to the session's click listener.
 */
public final class AdClickEventListener implements EventCallback {

    public final WeakReference targetRef;

    public AdClickEventListener(ClientHolder2 adSession) {
        targetRef = new WeakReference<>(adSession);
    }

    @Override
    public void onEvent(Object t, Map map) {
        ClientHolder2 session = (ClientHolder2) targetRef.get();
        if (session == null) {
            return;
        }

        String eventName = (String) map.get("eventName");
        // Only the "_ac" event name acts. Any other name, or a missing one, does nothing, because
        // equals is called on the literal and so handles null.
        if ("_ac".equals(eventName)) {
            session.adListener.onAdClicked();

            // clickReporter.zzq runs after onAdClicked, and only when the CLICK_REPORTING flag
            // read through zzay evaluates to true.
            if ((Boolean) zzay.zzc().a(AdFlags.CLICK_REPORTING)) {
                session.clickReporter.zzq();
            }
        }
    }
}
