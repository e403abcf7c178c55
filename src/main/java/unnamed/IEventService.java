/*
 * An Android IInterface for sending a named, tagged event with a Bundle payload and for dropping a
 * subscription by id.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IEventService extends IInterface {
    void logEvent(String tag, String name, Bundle bundle) throws RemoteException;

    void unsubscribe(String id) throws RemoteException;
}
