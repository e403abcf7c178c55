/*
 * Binder stub that forwards every measurement call to the client held in holder. Most calls wrap
 * their work in an operation object and pass it to client.execute, so they return before that work
 * runs. The query methods also hand a StringResultReceiver to the operation and block on it for a
 * bounded wait, returning whatever the receiver yields by then. logEvent, nextId and getCachedId
 * call the client directly, without the null check the other methods make.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.Objects;

public final class AppMeasurementBinder extends MeasurementBinderBase {
    public final MeasurementHolder holder;

    @Override
    public final void submitString(String value) throws RemoteException {
        MeasurementClient client = this.holder.client;
        Objects.requireNonNull(client);
        // Fire-and-forget: the value is handed to the client's executor and nothing is waited for.
        client.execute(new StringOperation(client, value));
    }

    @Override
    public final void submitAdUnitExposure(String value) throws RemoteException {
        MeasurementClient client = this.holder.client;
        Objects.requireNonNull(client);
        client.execute(new AdUnitExposureOperation(client, value));
    }

    @Override
    public final void logEvent(String name, Bundle bundle) throws RemoteException {
        // Logs under origin "am" synchronously on the binder thread; a null client surfaces as a
        // NullPointerException here.
        this.holder.client.logEvent("am", name, bundle, true, true, null);
    }

    @Override
    public final void submitBundle(Bundle bundle) throws RemoteException {
        MeasurementClient client = this.holder.client;
        Objects.requireNonNull(client);
        client.execute(new BundleOperation(client, bundle));
    }

    @Override
    public final long nextId() throws RemoteException {
        return this.holder.client.nextId();
    }

    @Override
    public final String queryQuickString() throws RemoteException {
        MeasurementClient client = this.holder.client;
        Objects.requireNonNull(client);
        StringResultReceiver receiver = new StringResultReceiver();
        client.execute(new QuickStringQuery(client, receiver));
        // Waits with a bound of 50, shorter than the 500 used by the other queries.
        return receiver.awaitString(50L);
    }

    @Override
    public final String getCachedId() throws RemoteException {
        // Reads the field directly, so it returns whatever the client has cached at that moment,
        // possibly null.
        return this.holder.client.cachedId;
    }

    @Override
    public final String queryScreenName() throws RemoteException {
        MeasurementClient client = this.holder.client;
        Objects.requireNonNull(client);
        StringResultReceiver receiver = new StringResultReceiver();
        client.execute(new ScreenNameReporter(client, receiver));
        // The receiver is filled by the queued operation; if it does not answer within the bound,
        // awaitString decides the result.
        return receiver.awaitString(500L);
    }

    @Override
    public final String queryScreenString() throws RemoteException {
        MeasurementClient client = this.holder.client;
        Objects.requireNonNull(client);
        StringResultReceiver receiver = new StringResultReceiver();
        client.execute(new ScreenStringQuery(client, receiver));
        return receiver.awaitString(500L);
    }

    @Override
    public final String queryString() throws RemoteException {
        MeasurementClient client = this.holder.client;
        Objects.requireNonNull(client);
        StringResultReceiver receiver = new StringResultReceiver();
        client.execute(new StringQuery(client, receiver));
        return receiver.awaitString(500L);
    }

    @Override
    public final void submitActivity(ObjectWrapper objectWrapper, String name, String className) throws RemoteException {
        Activity activity;
        MeasurementHolder holder = this.holder;
        if (objectWrapper != null) {
            // The wrapped object must be an Activity or the cast throws; a null wrapper passes a
            // null activity on.
            activity = (Activity) WrapperUtil.unwrap(objectWrapper);
        } else {
            activity = null;
        }
        MeasurementClient client = holder.client;
        Objects.requireNonNull(client);
        client.execute(new ActivityOperation(client, activity, name, className));
    }

    public AppMeasurementBinder(MeasurementHolder holder) {
        this.holder = holder;
    }
}
