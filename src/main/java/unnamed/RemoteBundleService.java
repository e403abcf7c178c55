/*
 * Binder interface that sends one Bundle and returns a Bundle reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteBundleService extends IInterface {
    Bundle sendBundle(Bundle bundle) throws RemoteException;
}
