/*
 * A Runnable with two jobs, chosen by the constructor used. One loads an HTML string into a held
 * WebView. The other turns a Bundle into a conditional user property and passes it to the
 * measurement service client. The two constructors fill payload and target in opposite roles, and
 * run casts them back according to kind.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzab;
import com.google.android.gms.measurement.internal.zzav;
import com.google.android.gms.measurement.internal.zzll;

public final class LoadOrSetPropertyTask implements Runnable {
    public final Object payload;
    public final Object target;
    /**
     * 0 means load HTML into the WebView; 1 means set a conditional property. run treats every
     * value other than 0 like 1.
     */
    public final int kind;

    public LoadOrSetPropertyTask(WebViewHolder holder, String html) {
        this.kind = 0;
        this.payload = holder;
        this.target = html;
    }

    public LoadOrSetPropertyTask(MeasurementFrontend frontend, Bundle bundle) {
        this.kind = 1;
        this.target = frontend;
        this.payload = bundle;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((WebViewHolder) this.payload).webView.loadData((String) this.target, "text/html", "UTF-8");
                return;
            default:
                MeasurementFrontend frontend = (MeasurementFrontend) this.target;
                Bundle bundle = (Bundle) this.payload;
                // Thread and initialization checks come before any bundle field is read.
                frontend.checkOnWorkerThread();
                frontend.checkInitialized();
                at0.i(bundle);
                String name = bundle.getString("name");
                String origin = bundle.getString("origin");
                at0.f(name);
                at0.f(origin);
                at0.i(bundle.get("value"));
                // With measurement disabled, a debug message is logged and nothing is set.
                if (!frontend.service.isEnabled()) {
                    frontend.service.getLogger().debugLog.log("Conditional property not set since app measurement is disabled");
                    return;
                }
                // The property value combines the bundle's name, triggered_timestamp, value and
                // origin.
                zzll zzll = new zzll(name, bundle.getLong("triggered_timestamp"), bundle.get("value"), origin);
                zzav triggeredEvent;
                zzav timedOutEvent;
                zzav expiredEvent;
                // Triggered, timed-out and expired events all use the bundle's app_id and origin
                // with a 0 timestamp. If any one throws IllegalArgumentException, run returns and
                // the whole property is dropped without logging.
                try {
                    triggeredEvent = frontend.service.getUtils().createEvent(bundle.getString("app_id"), bundle.getString("triggered_event_name"), bundle.getBundle("triggered_event_params"), origin, 0L, true);
                    timedOutEvent = frontend.service.getUtils().createEvent(bundle.getString("app_id"), bundle.getString("timed_out_event_name"), bundle.getBundle("timed_out_event_params"), origin, 0L, true);
                    expiredEvent = frontend.service.getUtils().createEvent(bundle.getString("app_id"), bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), origin, 0L, true);
                } catch (IllegalArgumentException unused) {
                    return;
                }
                // Argument order matters: timedOutEvent follows trigger_event_name, triggeredEvent
                // follows trigger_timeout, and expiredEvent follows time_to_live.
                zzab zzab = new zzab(bundle.getString("app_id"), origin, zzll, bundle.getLong("creation_timestamp"), false, bundle.getString("trigger_event_name"), timedOutEvent, bundle.getLong("trigger_timeout"), triggeredEvent, bundle.getLong("time_to_live"), expiredEvent);
                frontend.service.getServiceClient().setConditionalProperty(zzab);
                return;
        }
    }
}
