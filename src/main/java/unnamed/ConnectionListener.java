package unnamed;

import android.os.Bundle;

/** Notified when a connection is established or suspended. */
public interface ConnectionListener {
  void onConnected(Bundle bundle);

  void onConnectionSuspended(int cause);
}
