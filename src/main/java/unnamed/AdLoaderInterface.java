/*
 * Binder contract with three calls: pass a request handler, pass a client config, and report an
 * integer error code; each may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

public interface AdLoaderInterface extends IInterface {
    void setAdRequest(AdRequestHandler request) throws RemoteException;

    void setClientConfig(zze config) throws RemoteException;

    void onErrorCode(int errorCode) throws RemoteException;
}
