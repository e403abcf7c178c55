/*
 * Tears down the owner's remote service connection: it logs, detaches the death recipient from the
 * service binder, then clears service and sets bound to false. The unlink must come first, because
 * it reads service before service is set to null.
 */
package unnamed;

public final class ServiceConnectionCleanup extends GuardedTask {
    public final ConnectionTask owner;

    public ServiceConnectionCleanup(ConnectionTask owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        RemoteServiceConnection connection = this.owner.connection;
        connection.logger.debug("unlinkToDeath");
        // Stop watching the remote binder, then mark the connection as unbound
        connection.service.asBinder().unlinkToDeath(connection.deathRecipient, 0);
        RemoteServiceConnection connection2 = this.owner.connection;
        connection2.service = null;
        connection2.bound = false;
    }
}
