/*
 * Client proxy that reports extraction state to a remote Play Core asset pack callback through
 * binder transaction code 3.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ExtractionCallbackStub extends BaseBinderProxy {
    public ExtractionCallbackStub(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
    }

    public final void notifyExtractionState(Bundle bundle) throws RemoteException {
        Parcel parcel = obtainParcel();
        int i = ParcelCompat.version;
        // The leading 1 marks that a parcelable follows, so bundle must be non-null here.
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        sendTransaction(3, parcel);
    }
}
