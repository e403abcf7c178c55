/*
 * Binder interface for reporting ad events, handing over an intent and signalling completion; each
 * call may throw RemoteException across processes.
 */
package unnamed;

import android.content.Intent;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteAdCallback extends IInterface {
  void notifyAdEvent(ObjectWrapper shownView, String sdkName, String intentSenderPackage) throws RemoteException;
  void handleIntent(Intent delegatingIntent) throws RemoteException;
  void onComplete() throws RemoteException;
}
