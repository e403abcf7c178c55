/*
 * Binder interface, as its IInterface parent and RemoteException on every method show, through
 * which a host forwards activity lifecycle events and state bundles to another component. isReady
 * and initialize come first, passing in the wrapped frame, then the lifecycle calls mirror an
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface LifecycleCallbacks extends IInterface {

  public boolean isReady() throws RemoteException;
  /**
   * Receives the wrapped frame object the remote side works with.
   */
  public void initialize(WrappedObject frameWrapper) throws RemoteException;

  public void onCreate() throws RemoteException;
  public void onDestroy() throws RemoteException;
  public void onPause() throws RemoteException;
  public void onResume() throws RemoteException;
  public void onStart() throws RemoteException;
  public void onStop() throws RemoteException;
  public void onRestart() throws RemoteException;

  /**
   * Relays an activity result by request code, result code and returned intent.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data) throws RemoteException;
  public void onBackPressed() throws RemoteException;
  public void onUserLeaveHint() throws RemoteException;
  public void onSaveState(Bundle outState) throws RemoteException;
  public void onRestoreState(Bundle savedState) throws RemoteException;
}
