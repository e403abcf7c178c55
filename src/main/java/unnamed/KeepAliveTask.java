/*
 * Sends a keepAlive call for the client's package to the bound service. It passes new options from
 * ServiceClient.createOptions and a KeepAliveCallback holding the client and taskSource, which
 * handles the reply. A RemoteException is only logged, and taskSource is not completed here.
 */
package unnamed;

import android.os.RemoteException;

public final class KeepAliveTask extends RemoteTask {
    public final ServiceClient client;
    public final TaskSource taskSource;

    public KeepAliveTask(ServiceClient client, TaskSource source, TaskSource taskSource) {
        super(source);
        this.client = client;
        this.taskSource = taskSource;
    }

    @Override
    public final void execute() {
        try {
            ServiceClient serviceClient = this.client;
            ((ServiceProxy) serviceClient.connection.service).keepAlive(serviceClient.packageName, ServiceClient.createOptions(), new KeepAliveCallback(this.client, this.taskSource));
        } catch (RemoteException e) {
            ServiceClient.logger.logError(e, "keepAlive");
        }
    }
}
