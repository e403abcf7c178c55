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
            // The session id travels in the bundle under "session_id". completion is reached
            // through the SessionCallback, or set with the error if the call fails.
            service.notifySessionFailed(str, bundle, SessionServiceClient.defaultOptions(), new SessionCallback(this.client, this.completion));
        } catch (RemoteException e) {
            // A RemoteException is logged and reported to completion, not rethrown.
            SessionServiceClient.logger.error(e, "notifySessionFailed");
            this.completion.setError(new RuntimeException(e));
        }
    }
}
