/*
 * Binder interface for receiving remote events: start and completion signals, integer and error
 * codes, a payload handle, or raw bytes; each call may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteEventListener extends IInterface {
  void onCodeReceived(int code) throws RemoteException;

  void onErrorCode(int code) throws RemoteException;

  void onPayloadReceived(RemoteObjectHandle payload) throws RemoteException;

  void onBytesReceived(byte[] bytes) throws RemoteException;

  void onComplete() throws RemoteException;

  void onStarted() throws RemoteException;
}
