/*
 * Continuation that runs after a task yielding a ClearcutHandle completes and logs the logger's
 * built message under the given event code. A failed task yields FALSE. A successful one yields
 * TRUE whether or not logging happens or succeeds.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

public final class ClearcutLogContinuation implements Continuation {
    public final DefaultSchemaBinder logger;
    public final int eventCode;

    public ClearcutLogContinuation(DefaultSchemaBinder logger, int eventCode) {
        this.logger = logger;
        this.eventCode = eventCode;
    }

    @Override
    public final Object then(Task task) {
        BaseComponent baseComponent = this.logger;
        int code = this.eventCode;
        if (task.isSuccessful()) {
            ClearcutHandle handle = (ClearcutHandle) task.getResult();
            // The payload is serialized before the handle is null-checked, so it is built even
            // when logging is disabled.
            byte[] payload = ((SerializableMessage) baseComponent.build()).toByteArray();
            Objects.requireNonNull(handle);
            try {
                try {
                    if (handle.enabled) {
                        handle.builder.setPayload(payload);
                        // Mode 0 and the event code are set on the handle's builder before prepare
                        // and log, in that order.
                        handle.builder.setMode(0);
                        handle.builder.setEventCode(code);
                        handle.builder.prepare();
                        handle.builder.log();
                        return Boolean.TRUE;
                    }
                    return Boolean.TRUE;
                } catch (RemoteException e) {
                    Log.d("GASS", "Clearcut log failed", e);
                }
            } catch (Throwable th) {
                throw th;
            }
            // a failed log still counts as a successful task
            return Boolean.TRUE;
        }
        // Only a failed task reports FALSE.
        return Boolean.FALSE;
    }
}
