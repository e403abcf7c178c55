/*
 * Client builder for the Play services Api machinery; buildClient casts the options to
 * ClientOptions and then throws a NullPointerException, so it produces no client.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class ApiClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientConnection connection, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        ClientOptions clientOptions = (ClientOptions) options;
        throw null;
    }
}
