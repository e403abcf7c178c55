/*
 * One-shot service connection that warms up the browser client as soon as it connects and then
 * unbinds itself.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

public final class ServiceUnbindConnection extends fo {
    public final Context context;

    public ServiceUnbindConnection(Context context) {
        this.context = context;
    }

    @Override // unnamed.fo
    public final void onServiceConnected(ComponentName componentName, BrowserClient client) {
        client.warmUp();
        // unbindService needs this same connection object, so the binding must have been made
        // through this context with this instance.
        this.context.unbindService(this);
    }

    /**
     * Nothing to release on disconnect, because the connection has already unbound after warm-up.
     */
    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
