package unnamed;

import android.os.Bundle;
import android.os.DeadObjectException;

/**
 * Notified when a connection is established or suspended.
 * Completes completionSource with the service's binder on connection, or with an exception on
 * failure or suspension.
 */
public final class ConnectionListener implements BaseClient.ConnectionCallbacks {
    public final ResourceSource completionSource;
    public final ServiceHolder owner;

    public ConnectionListener(ServiceHolder serviceHolder, ResourceSource resourceSource) {
        owner = serviceHolder;
        completionSource = resourceSource;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        try {
            // Fetching the binder can throw DeadObjectException, which is a checked exception; it
            // fails the source instead of escaping.
            completionSource.setResult(owner.service.getBinder());
        } catch (DeadObjectException e) {
            completionSource.setException(e);
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        // A suspension fails the source, and the cause code is carried in the message.
        completionSource.setException(new RuntimeException(StringUtils2.appendIndex("onConnectionSuspended: ", cause)));
    }
}
