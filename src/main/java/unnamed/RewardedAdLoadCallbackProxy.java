/*
 * Proxy that turns each callback into a binder transaction on the remote object for the rewarded
 * load callback descriptor. It uses code 1 for loaded, code 2 with an int, and code 3 with a zze
 * parcelable.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

public final class RewardedAdLoadCallbackProxy extends ProxyBase implements RewardedAdLoadCallback {
    @Override
    public final void onAdLoadFailedCode(int i) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeInt(i);
        transact(2, obtainParcel);
    }

    @Override
    public final void onAdLoadFailed(zze i) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, i);
        transact(3, obtainParcel);
    }

    @Override
    public final void onAdLoaded() throws RemoteException {
        // No arguments are written for this call, only the interface token from obtainParcel.
        transact(1, obtainParcel());
    }

    public RewardedAdLoadCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdLoadCallback");
    }
}
