/*
 * Decodes incoming binder transactions for the event-handler proxy interface. Code 1 reads an
 * event and passes it to logEvent, code 2 answers with getCount, and any other code is reported as
 * not handled.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class EventHandlerProxyStub extends BinderBase implements EventHandler {
    public EventHandlerProxyStub() {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        if (i == 1) {
            // The fields are read as two strings, an optional Bundle and a long, and must arrive
            // in the order the sender wrote them.
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            Bundle bundle = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
            long readLong = parcel.readLong();
            ParcelHelper.checkNoData(parcel);
            logEvent(readString, readString2, bundle, readLong);
            parcel2.writeNoException();
        } else if (i != 2) {
            // Returning false tells the binder layer that this code was not handled.
            return false;
        } else {
            int i2 = getCount();
            // The no-exception header must be written before the reply value, so the caller can
            // read the count after it.
            parcel2.writeNoException();
            parcel2.writeInt(i2);
        }
        return true;
    }
}
