/*
 * Asks a remote overlay service to dismiss an overlay session. execute packs the session token,
 * caller package and app id into a Bundle and sends it with a ChildHandler built from the client
 * and callback, which receives the service's reply. A RemoteException is logged and recorded as a
 * failure on taskSource. The source given to the superclass is not touched here.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class DismissOverlayTask extends OverlayRemoteTask {
    public final OverlayServiceClient client;
    public final OverlaySession session;
    public final OverlayCallback callback;
    public final TaskCompletionSource taskSource;

    public DismissOverlayTask(final OverlayServiceClient client, final TaskCompletionSource source, final OverlaySession session, final OverlayCallback callback, final TaskCompletionSource taskSource) {
        super(source);
        this.client = client;
        this.session = session;
        this.callback = callback;
        this.taskSource = taskSource;
    }

    @Override
    public final void execute() {
        try {
            final OverlayServiceClient serviceClient = this.client;
            // Reads the bound binder interface from the client's service manager; the cast below
            // assumes it implements OverlayService.
            final IInterface service = serviceClient.serviceManager.remoteService;
            final OverlaySession overlaySession = this.session;
            final String str = serviceClient.callerPackage;
            final Bundle bundle = new Bundle();
            bundle.putString("sessionToken", overlaySession.getSessionToken());
            bundle.putString("callerPackage", str);
            bundle.putString("appId", overlaySession.getAppId());
            ((OverlayService) service).dismissOverlay(bundle, new ChildHandler(this.client, this.callback));
        } catch (RemoteException e) {
            OverlayServiceClient.logger.error(e, "dismiss overlay display from: %s", this.client.callerPackage);
            this.taskSource.trySetException(new RuntimeException(e));
        }
    }
}
