/*
 * Binder stub for the offline utils interface: it dispatches each incoming transaction by code and
 * hands the unpacked arguments to OfflineUtilsImpl.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class OfflineUtilsStub extends InterfaceStub implements RemoteAdCallback {
    public static final int DEFAULT_FLAGS = 0;
    public OfflineUtilsStub() {
        super("com.google.android.gms.ads.internal.offline.IOfflineUtils");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        // Code 1 reads an Intent, code 2 reads a binder and two strings, and code 3 schedules a
        // DecorationStore task; any other code returns false.
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    return false;
                }
                // Codes 1 to 3 cast this to OfflineUtilsImpl, so a different subclass would fail
                // here.
                OfflineUtilsImpl impl = (OfflineUtilsImpl) this;
                impl.scheduler.schedule(new DecorationStore(impl.listener, 4));
            } else {
                RemoteObject remoteObject = RemoteObject.Stub.asInterface(data.readStrongBinder());
                String first = data.readString();
                String second = data.readString();
                ParcelUtils.enforceNoDataAvail(data);
                ((OfflineUtilsImpl) this).handleRemoteObject(remoteObject, first, second);
            }
        } else {
            Intent intent = (Intent) ParcelUtils.readParcelable(data, Intent.CREATOR);
            ParcelUtils.enforceNoDataAvail(data);
            ((OfflineUtilsImpl) this).handleIntent(intent);
        }
        // Each handled code writes an exception-free reply header before returning true.
        reply.writeNoException();
        return true;
    }
}
