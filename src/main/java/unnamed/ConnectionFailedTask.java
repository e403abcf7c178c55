/*
 * Task that, when run, passes the stored ConnectionResult to onConnectionFailed on the connector's
 * connection builder.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

import javax.annotation.concurrent.GuardedBy;

public final class ConnectionFailedTask extends ConnectionTaskBase {
    public final ConnectionConnector connector;
    public final ConnectionResult connectionResult;

    public ConnectionFailedTask(ConnectionConnector connector, TaskCallback callback, ConnectionResult connectionResult) {
        super(callback);
        this.connector = connector;
        this.connectionResult = connectionResult;
    }

    /**
     * The GuardedBy annotation states that run expects the lock named mLock to be held.
     */
    @Override
    @GuardedBy("mLock")
    public final void run() {
        this.connector.connectionBuilder.onConnectionFailed(this.connectionResult);
    }
}
