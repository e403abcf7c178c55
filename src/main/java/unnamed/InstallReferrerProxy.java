/*
 * Client-side binder proxy for the Play Store install referrer service. sendBundle writes a
 * Bundle, sends it as transaction 1 and reads a Bundle back from the reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InstallReferrerProxy extends BinderProxyBase implements RemoteBundleService {
    public InstallReferrerProxy(IBinder remote) {
        super(remote, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }

    @Override
    public final Bundle sendBundle(Bundle bundle) throws RemoteException {
        Parcel data = this.obtainData();
        ParcelHelper.writeBundle(data, bundle);
        // Transaction code 1 is the only call this proxy makes.
        Parcel reply = this.transact(1, data);
        Bundle result = (Bundle) ParcelHelper.readParcelable(reply, Bundle.CREATOR);
        // The reply is recycled only after the Bundle has been read out of it.
        reply.recycle();
        return result;
    }
}
