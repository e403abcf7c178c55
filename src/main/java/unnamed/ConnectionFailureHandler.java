/*
 * Turns any API client connection failure into a Status with code 8 and no message, stored on the
 * shared result holder. The ConnectionResult itself is not inspected.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public final class ConnectionFailureHandler implements GoogleApiClient.OnConnectionFailedListener {

    public final StatusResultHolder resultHolder;

    public ConnectionFailureHandler(StatusResultHolder resultHolder) {
        this.resultHolder = resultHolder;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        this.resultHolder.setStatus(new Status(8, null));
    }
}
