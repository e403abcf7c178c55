/*
 * Builds an automatic "_err" event from the stored app id and parameter bundle, stamps it with the
 * current wall-clock time, and logs it through the host's measurement service under the same app
 * id.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzav;

import java.util.Objects;

public final class ErrorEventRunnable implements Runnable {
    public final MeasurementHost host;
    public final String appId;
    public final Bundle params;

    public ErrorEventRunnable(MeasurementHost host, String appId, Bundle params) {
        this.host = host;
        this.appId = appId;
        this.params = params;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventManager eventManager = ((AppMeasurementService) this.host.service).getEventManager();
        String appId = this.appId;
        Bundle params = this.params;
        // The clock is only checked for null; the timestamp comes from System.currentTimeMillis.
        Objects.requireNonNull((DeviceClock) ((AppMeasurementService) this.host.service).getClock());
        zzav event = eventManager.createEvent(appId, "_err", params, "auto", System.currentTimeMillis(), false);
        AppMeasurementService service = (AppMeasurementService) this.host.service;
        // A null event throws NullPointerException with the message "null reference" before
        // anything is logged.
        Objects.requireNonNull(event, "null reference");
        service.logEvent(event, this.appId);
    }
}
