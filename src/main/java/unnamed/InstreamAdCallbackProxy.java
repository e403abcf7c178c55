/*
 * Binder proxy that forwards two callbacks to another process. onCallback sends its int argument
 * under transaction code 2, and onCompleted sends an empty parcel under code 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InstreamAdCallbackProxy extends RemoteProxy implements InstreamAdCallback {

    public InstreamAdCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.instream.client.IInstreamAdCallback");
    }

    @Override
    public final void onCallback(int i) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeInt(i);
        transact(2, parcel);
    }

    @Override
    public final void onCompleted() throws RemoteException {
        transact(1, obtainParcel());
    }
}
