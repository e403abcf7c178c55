/*
 * Connects to a remote signal service and, once connected, sends one request by URL or by cache
 * key. It fails the listener with SignalError(1) on an unknown request type, a thrown error or a
 * failed connection.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.ConnectionResult;

public final class RemoteUrlAndCacheKeyClientTask extends SignalClientTask {
    public int requestType;
    public String cacheKey;

    public RemoteUrlAndCacheKeyClientTask(Context context) {
        // Starts at 1, which onConnected treats as an error, so 2 or 3 must be set before the
        // connection completes.
        requestType = 1;
        // This object is passed twice, as both the connected and the failed callback.
        client = new ConnectionClient(context, zzt.zzu().zzb(), this, this);
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        synchronized (lock) {
            // Under the lock, started lets only the first onConnected send a request.
            if (started) {
                return;
            }
            started = true;
            try {
                if (requestType == 2) {
                    client.getService().requestWithUrl(url, new SignalCallback(this));
                } else if (requestType == 3) {
                    client.getService().requestWithCacheKey(cacheKey, new SignalCallback(this));
                } else {
                    listener.setException(new SignalError(1));
                }
            } catch (final RemoteException | IllegalArgumentException e) {
                listener.setException(new SignalError(1));
            } catch (final Throwable e) {
                zzt.zzp().g(e, "RemoteUrlAndCacheKeyClientTask.onConnected");
                listener.setException(new SignalError(1));
            }
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        LogUtil.logMessage("Cannot connect to remote service, fallback to local instance.");
        listener.setException(new SignalError(1));
    }
}
