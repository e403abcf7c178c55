/*
 * Client callback that forwards connection outcomes to the client's result callbacks; on failure
 * it also hands the result to the client's own failure handling.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

import java.util.Objects;

public final class ConnectionFailedCallback extends ClientCallback {
    public final BaseClient client;

    public ConnectionFailedCallback(BaseClient gmsClient, int i) {
        super(gmsClient, i, null);
        this.client = gmsClient;
    }

    @Override
    public final boolean onConnectionSucceeded() {
        // Success is reported with the shared success result, and returning true signals the
        // connection was handled.
        this.client.resultCallbacks.onResult(ConnectionResult.RESULT_SUCCESS);
        return true;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        Objects.requireNonNull(this.client);
        // Result callbacks are notified before the client's failure handling runs.
        this.client.resultCallbacks.onResult(connectionResult);
        this.client.handleConnectionFailure(connectionResult);
    }
}
