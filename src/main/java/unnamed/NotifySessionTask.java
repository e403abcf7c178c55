package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class NotifySessionTask extends RemoteTask {
    public final SessionServiceClient client;
    public final int sessionId;

    public final ResultSource completion;

    public NotifySessionTask(SessionServiceClient client, ResultSource source, int sessionId, ResultSource completion) {
        super(source);
        this.client = client;
        this.sessionId = sessionId;
        this.completion = completion;
    }

    @Override // unnamed.RemoteTask
    public final void execute() {
        try {
            SessionService service = (SessionService) this.client.connection.service;
            String str = this.client.packageName;
            int i = this.sessionId;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", i);
            // The session id travels in the bundle under "session_id". completion is reached only
            // through the SessionCallback.
            service.notifySessionFailed(str, bundle, SessionServiceClient.defaultOptions(), new SessionCallback(this.client, this.completion));
        } catch (RemoteException e) {
            // A RemoteException is only logged and is not rethrown.
            SessionServiceClient.logger.error(e, "notifySessionFailed");
        }
    }
}
