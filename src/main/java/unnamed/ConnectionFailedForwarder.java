/*
 * Passes each connection failure reported through BaseClient.OnFailedListener straight to a
 * ConnectionFailureListener2, handing over the same ConnectionResult unchanged.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionFailedForwarder implements BaseClient.OnFailedListener {

    public final ConnectionFailureListener2 delegate;

    public ConnectionFailedForwarder(ConnectionFailureListener2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        delegate.onConnectionFailed(result);
    }

}
