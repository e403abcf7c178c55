/*
 * Holds at most one pending LoadTask, the last load IOException and a single-thread executor, so
 * submitted work runs one task at a time. DONE and RETRY share codes 2 and 3.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskLoader {
    public static final RetryAction DONE = new RetryAction(2, -9223372036854775807L);
    public static final RetryAction RETRY = new RetryAction(3, -9223372036854775807L);
    public LoadTask pendingTask;

    public final ExecutorService executor;

    public IOException loadError;

    public final boolean hasTask() {
        return this.pendingTask != null;
    }

    public TaskLoader() {
        int i = Util.sdkVersion;
        this.executor = Executors.newSingleThreadExecutor(new LoaderThreadFactory());
    }
}
