/*
 * Task that unbinds the manager's service connection and clears its bound flag, service and
 * connection if a service is held.
 */
package unnamed;

public final class UnbindTask extends ServiceTask {
    public final ServiceConnectionManager manager;

    public UnbindTask(ServiceConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void execute() {
        ServiceConnectionManager manager = this.manager;
        if (manager.service != null) {
            manager.logger.log("Unbind from service.");
            manager.context.unbindService(manager.connection);
            manager.bound = false;
            manager.service = null;
            manager.connection = null;
        }
        // onDisconnected runs whether or not an unbind happened.
        this.manager.onDisconnected();
    }
}
