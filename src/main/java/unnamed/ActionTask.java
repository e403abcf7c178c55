/*
 * Remote task that passes its extras and callback, with the timestamp inherited from RemoteTask,
 * to the session's ActionService; if the task fails, the callback receives null instead.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.Objects;

public final class ActionTask extends RemoteTask {

    public final SessionHost session;
    public final Bundle extras;
    public final ActionCallback callback;

    public ActionTask(SessionHost session, Bundle extras, ActionCallback callback) {
        super(session, true);
        this.session = session;
        this.extras = extras;
        this.callback = callback;
    }

    @Override
    public final void execute() throws RemoteException {
        ActionService service = session.service;
        // If the session has no service, this throws NullPointerException before any call is made.
        Objects.requireNonNull(service, "null reference");
        service.performAction(extras, callback, timestamp);
    }

    @Override
    public final void notifyFailure() {
        callback.onResult(null);
    }
}
