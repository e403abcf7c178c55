/*
 * On a connection failure it clears the holder's service and client while holding the holder's
 * lock, then wakes every thread waiting on that lock so they see the cleared state.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionFailureListener implements BaseClient.FailureListener {
    public final ConnectionHolder owner;

    public ConnectionFailureListener(ConnectionHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        synchronized(this.owner.lock) {
            this.owner.service = null;
            if (this.owner.client != null) {
                owner.client = null;
            }

            this.owner.lock.notifyAll();
        }
    }
}
