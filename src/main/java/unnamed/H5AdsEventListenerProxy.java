/*
 * Client-side Binder proxy that marshals a string result into a Parcel and sends it to the remote
 * listener interface as transaction code 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class H5AdsEventListenerProxy extends BaseBinderProxy implements StringCallback {
    @Override
    public final void onResult(String str) throws RemoteException {
        Parcel parcel = obtainData();
        parcel.writeString(str);
        transactVoid(1, parcel);
    }

    public H5AdsEventListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.h5.client.IH5AdsEventListener");
    }
}
