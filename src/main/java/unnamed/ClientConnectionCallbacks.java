/*
 * Handles GoogleApiClient connection events for a ConnectionCoordinator: a connection submits a
 * ConnectedCallback to its client, a failure is handled under its lock, and a suspension does
 * nothing.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Objects;

public final class ClientConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public final ConnectionCoordinator owner;

    public ClientConnectionCallbacks(ConnectionCoordinator coordinator) {
        this.owner = coordinator;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        // Both coordinator fields must already be set; a missing one throws NullPointerException
        // with the message "null reference" before anything is submitted.
        Objects.requireNonNull(this.owner.connectionInfo, "null reference");
        Objects.requireNonNull(this.owner.client, "null reference");
        this.owner.client.submit(new ConnectedCallback(this.owner));
    }

    @Override
    public final void onConnectionSuspended(int i) {
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        this.owner.lock.lock();
        try {
            boolean retry = this.owner.autoRetry && !connectionResult.C();
            if (retry) {
                this.owner.resetConnections();
                this.owner.reconnect();
            } else {
                this.owner.onConnectionFailure(connectionResult);
            }
        } finally {
            // Unlocking in finally frees the lock even if the reset, reconnect or failure handling
            // throws.
            this.owner.lock.unlock();
        }
    }
}
