/*
 * Binder interface with three remote calls: one ready notification, and registration and removal
 * of a callback handle.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface MediaCallback extends IInterface {
    void notifyReady() throws RemoteException;

    void registerCallback(RemoteObject handle) throws RemoteException;

    void unregisterCallback(RemoteObject handle) throws RemoteException;
}
