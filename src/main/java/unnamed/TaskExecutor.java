package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's background thread pool.
 */
public final class TaskExecutor {
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * The pool under the names that the screens' AsyncTasks run on.
     */
    public static final class Pools {
        public static final ExecutorService DEFAULT = executor;
        public static final ExecutorService BACKGROUND = executor;
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
