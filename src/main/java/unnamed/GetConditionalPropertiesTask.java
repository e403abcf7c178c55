package unnamed;

import android.os.RemoteException;

import java.util.Objects;

/**
 * Asks the connected MeasurementService for conditional user properties of an app and event,
 * passing the listener through for the answer. If the service reference is null, requireNonNull
 * throws a NullPointerException with "null reference". When the call fails, onCallFailed hands the
 * listener a null result.
 */
public final class GetConditionalPropertiesTask extends ClientTask {

    public final String appId;
    public final String eventName;
    public final ResultListener listener;
    public final MeasurementClient appMeasurement;

    @Override
    public final void performCall() throws RemoteException {
        MeasurementService service = appMeasurement.service;
        Objects.requireNonNull(service, "null reference");
        service.getConditionalUserProperties(appId, eventName, listener);
    }

    @Override
    public final void onCallFailed() {
        listener.onResult(null);
    }

    public GetConditionalPropertiesTask(MeasurementClient appMeasurement, String appId, String eventName, ResultListener listener) {
        super(appMeasurement, true);
        this.appMeasurement = appMeasurement;
        this.appId = appId;
        this.eventName = eventName;
        this.listener = listener;
    }
}
