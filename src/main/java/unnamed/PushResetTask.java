package unnamed;

import java.util.Objects;

/**
 * OkHttp task that, when run, removes a pushed stream's id from the connection's set of current
 * push requests.
 */
public final class PushResetTask extends NamedTask {
    public final Http2Session connection;
    public final int streamId;

    public PushResetTask(Http2Session connection, Object[] args, int streamId, StreamErrorCode errorCode) {
        super("OkHttp %s Push Reset[%s]", args);
        this.connection = connection;
        this.streamId = streamId;
    }

    @Override
    public final void execute() {
        // Throws NullPointerException before touching the set if the connection has no push
        // observer.
        Objects.requireNonNull(connection.pushObserver);
        synchronized (connection) {
            // Locked on the connection while currentPushRequests is changed.
            connection.currentPushRequests.remove(streamId);
        }
    }
}
