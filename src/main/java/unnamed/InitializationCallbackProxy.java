package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Binder client proxy for IInitializationCallback. Transaction code 1 must match the remote side.
 */
public final class InitializationCallbackProxy extends BaseBinderProxy implements InitializationCallbackInterface {
    public InitializationCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.initialization.IInitializationCallback");
    }

    @Override
    public final void zzb(List list) throws RemoteException {
        Parcel parcel = M();
        // The list elements must be Parcelable for writeTypedList.
        parcel.writeTypedList(list);
        z1(1, parcel);
    }
}
