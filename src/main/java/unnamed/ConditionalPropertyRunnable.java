/*
 * Sends a conditional user property with app info to the service object's measurement client, or
 * logs an error and drops the data when no client is connected. After a send it tells the service
 * that a request went out.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzab;
import com.google.android.gms.measurement.internal.zzp;

public final class ConditionalPropertyRunnable implements Runnable {

    public final AppMeasurementService2 service;

    public final zzp appInfo;

    public final boolean omitProperty;

    public final zzab conditionalProperty;

    @Override
    public final void run() {
        MeasurementServiceClient client = service.serviceClient;
        if (client == null) {
            service.runtime.getLogger().error.log("Discarding data. Failed to send conditional user property to service");
            return;
        }
        at0.i(appInfo);
        // With omitProperty set, null goes in place of the property.
        service.sendToService(client, omitProperty ? null : conditionalProperty, appInfo);
        service.onServiceRequestSent();
    }

    public ConditionalPropertyRunnable(AppMeasurementService2 service, zzp zzp2, boolean z, zzab zzab) {
        this.service = service;
        this.appInfo = zzp2;
        this.omitProperty = z;
        this.conditionalProperty = zzab;
    }
}
