package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for remote services that you implement through
 * {@link IBinder}s.
 */
public class RemoteInterfaceStub extends Binder implements IInterface {
    /**
     * Attaches this binder to the given interface descriptor.
     */
    public RemoteInterfaceStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        if (code > 0xffffff) {
            // Codes above the user range are offered to Binder first.
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(code, data, reply);
    }

    /**
     * Handles a transaction after the descriptor has been validated.
     */
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply)
            throws RemoteException {
        throw null;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
