/*
 * A task that makes one remote call on the ad client, but only while the host has a listener set.
 * A RemoteException is logged rather than thrown.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzbw;

public final class SafeCallRunner extends SafeTask {
    public final AdLoaderHost host;
    public final zzbw client;

    @Override
    public final void runSafely() {
        if (this.host.listener != null) {
            try {
                this.client.zze();
            } catch (RemoteException e) {
                // Logging here keeps a failed binder call from escaping runSafely.
                LogUtil.logException("#007 Could not call remote method.", e);
            }
        }
    }

    public SafeCallRunner(AdLoaderHost host, zzbw client) {
        super();
        this.host = host;
        this.client = client;
    }
}
