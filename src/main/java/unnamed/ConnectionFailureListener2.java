package unnamed;

import com.google.android.gms.common.ConnectionResult;

/**
 * Listener for a connection failure.
 */
public interface ConnectionFailureListener2 {

  /**
   * The ConnectionResult carries the error code and any available resolution.
   */
  public abstract void onConnectionFailed(ConnectionResult result);

}
