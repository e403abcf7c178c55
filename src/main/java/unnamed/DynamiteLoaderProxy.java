/*
 * Binder client for the IDynamiteLoader interface. Each method writes its arguments in a fixed
 * order into a parcel from obtainData. It sends that parcel with its own transaction code (2, 4, 7
 * or 8) and turns the reply into a RemoteObjectHandle. Argument order and codes must match what
 * the remote side reads.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderProxy extends DynamiteLoader {

    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    /**
     * Transaction 8: wrapper, name and int, then the fallback handle last.
     */
    public final RemoteObjectHandle createModuleWithFallback(RemoteObjectHandle wrapper, String name, int value, RemoteObjectHandle fallback) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, wrapper);
        data.writeString(name);
        data.writeInt(value);
        ParcelHelper.writeInterface(data, fallback);
        // Failures surface to the caller as the declared RemoteException.
        return RemoteObjectHandles.fromReply(transact(8, data));
    }

    /**
     * Same argument layout as getModuleContext; only the code differs, 4 instead of 2.
     */
    public final RemoteObjectHandle getLocalVersion(RemoteObjectHandle wrapper, String name, int value) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, wrapper);
        data.writeString(name);
        data.writeInt(value);
        return RemoteObjectHandles.fromReply(transact(4, data));
    }

    public final RemoteObjectHandle loadModuleWithVersion(RemoteObjectHandle wrapper, String name, boolean flag, long version) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, wrapper);
        data.writeString(name);
        // The boolean goes over the wire as an int, 1 or 0, followed by the long version.
        data.writeInt(flag ? 1 : 0);
        data.writeLong(version);
        return RemoteObjectHandles.fromReply(transact(7, data));
    }

    public final RemoteObjectHandle getModuleContext(RemoteObjectHandle wrapper, String name, int value) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, wrapper);
        data.writeString(name);
        data.writeInt(value);
        return RemoteObjectHandles.fromReply(transact(2, data));
    }
}
