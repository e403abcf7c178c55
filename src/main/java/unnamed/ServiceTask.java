/*
 * Runs one of two jobs chosen by type. Type 0 sends zzp consent settings through the owning
 * service's event DAO. Any other value hands a ResultTask's result to a success listener.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzp;

public final class ServiceTask implements Runnable {
    public final int type;
    public final Object owner;
    public final Object payload;

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                MeasurementService service = (MeasurementService) this.owner;
                MeasurementEventDao measurementEventDao = service.eventDao;
                // Without a DAO, the service logs an error and stops, and onServiceCallComplete is
                // not called.
                if (measurementEventDao == null) {
                    service.host.getLog().errorLog.log("Failed to send consent settings to service");
                    return;
                }
                try {
                    at0.i((zzp) this.payload);
                    measurementEventDao.sendConsentSettings((zzp) this.payload);
                    ((MeasurementService) this.owner).onServiceCallComplete();
                    return;
                } catch (RemoteException e) {
                    ((MeasurementService) this.owner).host.getLog().errorLog.logWithValue("Failed to send consent settings to the service", e);
                    return;
                }
            default:
                SuccessListenerEntry entry = (SuccessListenerEntry) this.owner;
                // The listener is checked for null and then called while entry.lock is held. A
                // null listener means nothing is delivered.
                synchronized (entry.lock) {
                    if (((SuccessListenerEntry) this.owner).listener != null) {
                        ((SuccessListenerEntry) this.owner).listener.onSuccess(((ResultTask) this.payload).getResult());
                    }
                }
                return;
        }
    }

    /**
     * The parameter order (owner, payload, type) differs from the order of the fields.
     */
    public ServiceTask(Object owner, Object payload, int type) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }
}
