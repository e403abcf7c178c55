/*
 * A binder interface whose single method builds an IBinder from three wrapped objects; the call
 * can throw RemoteException.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface BinderCallback extends IInterface {

    IBinder createBinder(ObjectWrapper adRequestParcel, ObjectWrapper n4Relevant, ObjectWrapper fileDescriptor) throws RemoteException;

}
