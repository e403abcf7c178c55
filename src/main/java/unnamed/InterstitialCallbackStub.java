/*
 * Binder stub for the interstitial callback interface: it decodes incoming transactions and
 * forwards success, a failure message or a typed error to the owner's listener.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

public abstract class InterstitialCallbackStub extends InterfaceStub
		implements InterstitialCallback {
	public InterstitialCallbackStub() {
		super("com.google.android.gms.ads.internal.mediation.client.rtb.IInterstitialCallback");
	}

	@Override
	public final boolean dispatchTransaction(int i, Parcel parcel,
			Parcel parcel2) throws RemoteException {
		// The stub casts itself to RtbInterstitialCallback, so only that subclass can run these
		// branches. Codes 2, 3 and 4 reply with no exception and return true; any other code
		// returns false.
		switch (i) {
		case 2:
			((RtbLoadListener) ((RtbInterstitialCallback) this).owner.listener).onSuccess();
			parcel2.writeNoException();
			return true;
		case 3:
			String message = parcel.readString();
			ParcelHelper.checkFullyRead(parcel);
			((RtbLoadListener) ((RtbInterstitialCallback) this).owner.listener).onFailure(0, message);
			parcel2.writeNoException();
			return true;
		case 4:
			zze error = (zze) ParcelHelper.readTyped(parcel, zze.CREATOR);
			ParcelHelper.checkFullyRead(parcel);
			((RtbLoadListener) ((RtbInterstitialCallback) this).owner.listener).onFailureWithError(error);
			parcel2.writeNoException();
			return true;
		default:
			return false;
		}
	}
}
