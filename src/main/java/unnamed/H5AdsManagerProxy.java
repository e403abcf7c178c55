package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder client proxy. Transaction codes 1 and 2 must match the remote IH5AdsManager
 * implementation.
 */
public final class H5AdsManagerProxy extends BaseBinderProxy implements H5AdsManagerInterface {
    public H5AdsManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.h5.client.IH5AdsManager");
    }

    @Override
    public final void c(String value) throws RemoteException {
        // Code 1 carries a single string. zze sends code 2 with no arguments.
        Parcel parcel = this.M();
        parcel.writeString(value);
        this.z1(1, parcel);
    }

    @Override
    public final void zze() throws RemoteException {
        this.z1(2, this.M());
    }
}
