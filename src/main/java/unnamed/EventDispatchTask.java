package unnamed;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzav;

/**
 * Sends one measurement event to a bound service client to be bundled, then hands the resulting
 * bytes to the completion receiver. The finally block makes sure the receiver is called in every
 * case, with a null bundle when no client is bound or when the remote call throws RemoteException.
 */
public final class EventDispatchTask implements Runnable {
    public final AppMeasurementService2 service;
    public final zzav event;
    public final String packageName;
    public final BundleReceiver completion;

    public EventDispatchTask(AppMeasurementService2 service, zzav event, String packageName, BundleReceiver completion) {
        this.service = service;
        this.event = event;
        this.packageName = packageName;
        this.completion = completion;
    }

    @Override
    public final void run() {
        byte[] bundle = null;
        try {
            try {
                AppMeasurementService2 service = this.service;
                MeasurementServiceClient client = service.serviceClient;
                // Returning here still runs the finally block, so the receiver gets null.
                if (client == null) {
                    service.runtime.getLogger().error.log("Discarding data. Failed to send event to service to bundle");
                    return;
                }
                bundle = client.bundleEvent(this.event, packageName);
                // onServiceUsed is called only after the bundle call returns.
                this.service.onServiceUsed();
            } catch (RemoteException e) {
                this.service.runtime.getLogger().error.log("Failed to send event to the service to bundle", e);
            }
        } finally {
            this.service.runtime.getUtils().sendBundle(this.completion, bundle);
        }
    }
}
