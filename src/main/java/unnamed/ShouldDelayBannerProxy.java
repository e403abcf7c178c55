/*
 * Binder proxy that asks a remote listener whether banner rendering should be delayed.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ShouldDelayBannerProxy extends BaseBinderProxy implements ShouldDelayBannerRenderingListener {
    @Override // unnamed.ShouldDelayBannerRenderingListener
    public final boolean shouldDelayBannerRendering(RemoteObjectWrapper wrapper) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        ParcelHelper.writeStrongInterface(data, wrapper);
        Parcel reply = transactAndReadException(2, data);
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    public ShouldDelayBannerProxy(IBinder iBinder) {
        // The descriptor string must match the remote stub's, or the interface token check on the
        // other side rejects the call.
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.IShouldDelayBannerRenderingListener");
    }
}
