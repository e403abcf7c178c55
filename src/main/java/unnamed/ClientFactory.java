/*
 * Builds a ClientImpl from the given context, looper, connection and callbacks. The options object
 * is cast to ClientOptions, so any other type throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientFactory extends com.google.android.gms.common.api.a.a_2 {
    
    @Override
    public final com.google.android.gms.common.api.a.f a(Context context, Looper looper, ClientConnection connection, Object options, ConnectionCallbacks callbacks, ConnectionFailureListener2 failureListener) {
        return new ClientImpl(context, looper, connection, (ClientOptions)options, callbacks, failureListener);
    }
}
