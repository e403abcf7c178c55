/*
 * Connects to a remote signals service and, once connected, sends the pending request with a
 * callback bound to this task. The work happens under lock, and the started flag makes sure the
 * request is sent only on the first onConnected. If sending fails, the future is completed with
 * SignalError(1). Any other throwable is also passed to zzt.zzp().g first.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.zzt;

public final class RemoteSignalsClient extends SignalClientTask {
    public RemoteSignalsClient(Context context) {
        super();
        this.client = new ConnectionClient(context, zzt.zzu().zzb(), this, this);
    }

    @Override
    public final void onConnected(Bundle bundle) {
        synchronized (this.lock) {
            if (!this.started) {
                this.started = true;
                try {
                    this.client.getService().requestSignals(this.request, new SignalsResponseCallback(this));
                } catch (RemoteException | IllegalArgumentException unused) {
                    this.future.zze(new SignalError(1));
                } catch (Throwable th) {
                    zzt.zzp().g(th, "RemoteSignalsClientTask.onConnected");
                    this.future.zze(new SignalError(1));
                }
            }
        }
    }
}
