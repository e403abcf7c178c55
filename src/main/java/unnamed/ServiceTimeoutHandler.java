/*
 * Handler callback that maintains a supervisor's table of service bindings, keyed by the object
 * carried in each message. Message 0 drops a binding entry once it has no connections, unbinding
 * first if it is still bound. Message 1 treats a binding still in state 3 as a timed-out
 * connection, logs it and reports a disconnect for its component. Both paths hold the
 * connectionStatus lock while reading and changing the table; other codes return false so the
 * Handler's own handleMessage runs.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Objects;

public final class ServiceTimeoutHandler implements Handler.Callback {
    public final ServiceSupervisor supervisor;

    public ServiceTimeoutHandler(ServiceSupervisor supervisor) {
        this.supervisor = supervisor;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        int i = msg.what;
        if (i != 0) {
            if (i == 1) {
                // Holding the table lock keeps the state check and the disconnect from
                // interleaving with other changes made under the same lock.
                synchronized (this.supervisor.connectionStatus) {
                    GmsException gmsException = (GmsException) msg.obj;
                    ServiceBinder binder = (ServiceBinder) this.supervisor.connectionStatus.get(gmsException);
                    // Only a binding still in state 3 is treated as timed out; a missing entry or
                    // any other state leaves the message with no effect.
                    if (binder != null && binder.state == 3) {
                        String valueOf = String.valueOf(gmsException);
                        // 47 is the length of the fixed message prefix, so the builder is sized
                        // for the prefix plus the key text.
                        StringBuilder stringBuilder = new StringBuilder(valueOf.length() + 47);
                        stringBuilder.append("Timeout waiting for ServiceConnection callback ");
                        stringBuilder.append(valueOf);
                        // The new Exception attaches the current stack trace to the log entry.
                        Log.e("GmsClientSupervisor", stringBuilder.toString(), new Exception());
                        ComponentName componentName = binder.componentName;
                        if (componentName == null) {
                            Objects.requireNonNull(gmsException);
                            componentName = null;
                        }
                        // Without a component name, a placeholder is built from the key's package
                        // name with class name unknown, after checking the package name with
                        // checkNotEmpty.
                        if (componentName == null) {
                            String packageName = gmsException.packageName;
                            Preconditions.checkNotEmpty(packageName);
                            componentName = new ComponentName(packageName, "unknown");
                        }
                        binder.onServiceDisconnected(componentName);
                    }
                }
                return true;
            } else {
                return false;
            }
        }
        synchronized (this.supervisor.connectionStatus) {
            GmsException gmsException = (GmsException) msg.obj;
            ServiceBinder binder = (ServiceBinder) this.supervisor.connectionStatus.get(gmsException);
            // An entry is removed only when no connections remain; otherwise the message is
            // ignored and the entry kept.
            if (binder != null && binder.connections.isEmpty()) {
                if (binder.bound) {
                    // The pending timeout message for this binding is removed before unbinding, so
                    // it cannot fire for a service that is no longer bound.
                    binder.manager.handler.removeMessages(1, binder.bindingInfo);
                    ServiceSupervisor manager = binder.manager;
                    manager.connectionTracker.unbindService(manager.context, binder);
                    binder.bound = false;
                    binder.state = 2;
                }
                // The entry is removed whether or not the binding was still bound.
                this.supervisor.connectionStatus.remove(gmsException);
            }
        }
        return true;
    }
}
