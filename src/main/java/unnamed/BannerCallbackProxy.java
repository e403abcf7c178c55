/*
 * Forwards banner mediation callbacks across a Binder to the remote callback interface named in
 * the constructor. Each method obtains a parcel, writes its single argument and sends it with
 * transactVoid. Transaction codes 1 to 4 follow declaration order and must match what the remote
 * side expects for each method.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

public final class BannerCallbackProxy extends BaseBinderProxy implements BannerCallback {
    public BannerCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.rtb.IBannerCallback");
    }

    @Override
    public final void onAdLoaded(RemoteObjectWrapper view) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, view);
        transactVoid(1, data);
    }

    @Override
    public final void onFailure(String str) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeString(str);
        transactVoid(2, data);
    }

    @Override
    public final void onAdSize(zze error) throws RemoteException {
        Parcel data = obtainParcel();
        // Written as a parcelable value, unlike the binder interfaces passed by codes 1 and 4.
        ParcelUtils.writeParcelable(data, error);
        transactVoid(3, data);
    }

    @Override
    public final void onMediationAdLoaded(MediationInterscrollerAd ad) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, ad);
        transactVoid(4, data);
    }
}
