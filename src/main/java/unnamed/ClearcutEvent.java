/*
 * Holds a payload and log source id and writes them to the client inside an oe4 holder, either
 * inline or on that holder's executor depending on a configuration flag.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzay;

/**
 * Sends a log event to Clearcut.
 */
public final class ClearcutEvent {

  public final oe4 clientHolder;
  public final byte[] payload;
  public int logSourceId;

  public ClearcutEvent(oe4 clientHolder, byte[] payload) {
    this.clientHolder = clientHolder;
    this.payload = payload;
  }

  public final synchronized void flush() {
    wh4 flag = hi4.Q7;
    // The flag is read again on every flush, so two calls can take different paths.
    boolean onWorker = ((Boolean) zzay.zzc().a(flag)).booleanValue();

    if (onWorker) {
      clientHolder.c.execute(new me4(this, 0));
    } else {
      logEvent();
    }
  }

  public final synchronized void logEvent() {
    try {
      oe4 clientHolder = this.clientHolder;
      // Nothing is logged while the holder's b flag is false, and a RemoteException from the
      // client is logged rather than thrown.
      if (clientHolder.b) {
        clientHolder.a.r(payload);
        clientHolder.a.g(0);
        clientHolder.a.b(logSourceId);
        clientHolder.a.w();
        clientHolder.a.zzf();
      }
    } catch (RemoteException e) {
      x35.zzf("Clearcut log failed", e);
    }
  }
}
