/*
 * Writes one timestamped event name to the owner's log sink when called, unless the owner has a
 * session that is marked closed.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DeferredLogTask implements Callable {
    public final LogOwner owner;
    public final long timestamp;
    public final String eventName;

    @Override
    public final Object call() throws Exception {
        LogSession session = this.owner.session;
        // A null session still writes; only a session whose closed flag is set suppresses the
        // write.
        if (!(session != null && session.closed.get())) {
            this.owner.logger.sink.write(this.timestamp, this.eventName);
        }
        // The Callable produces no result, so it returns null.
        return null;
    }

    public DeferredLogTask(LogOwner logOwner, long timestamp, String eventName) {
        this.owner = logOwner;
        this.timestamp = timestamp;
        this.eventName = eventName;
    }
}
