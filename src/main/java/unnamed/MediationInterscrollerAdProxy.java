/*
 * Binder proxy for the remote interscroller ad. Code 1 returns the ad's view wrapper, and code 2
 * returns a ready flag read from the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MediationInterscrollerAdProxy extends BaseBinderProxy implements MediationInterscrollerAd {
    public MediationInterscrollerAdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.IMediationInterscrollerAd");
    }

    @Override
    public final RemoteObjectWrapper getView() throws RemoteException {
        return RemoteObjectWrappers.readFrom(transact(1, obtainParcel()));
    }

    @Override
    public final boolean isReady() throws RemoteException {
        Parcel reply = transact(2, obtainParcel());
        ClassLoader classLoader = ParcelUtils.classLoader;
        // The boolean arrives as an int, where nonzero means true; the reply is recycled once it
        // has been read.
        boolean ready = reply.readInt() != 0;
        reply.recycle();
        return ready;
    }
}
