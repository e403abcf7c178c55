/*
 * Base class that keeps a listener, a scheduler and a monitor, and builds group or single tasks
 * keyed by an object.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public abstract class TaskBuilder {
    public final TaskListener listener;
    public final ScheduledExecutorService scheduler;
    public final TaskMonitor monitor;
    /**
     * One shared value made by wrapping null, reused by every builder.
     */
    public static final NullFuture emptyFuture = (NullFuture) ComponentSpec.wrap(null);

    public TaskBuilder(TaskListener listener, ScheduledExecutorService scheduler, TaskMonitor monitor) {
        this.listener = listener;
        this.scheduler = scheduler;
        this.monitor = monitor;
    }

    public final GroupTask newGroup(Object taskKey, FutureValue... futures) {
        // Arrays.asList is backed by the varargs array and has a fixed size.
        List<FutureValue> futureList = Arrays.asList(futures);
        return new GroupTask(this, taskKey, futureList);
    }

    public final SingleTask newSingle(Object taskKey, FutureValue future) {
        List<FutureValue> futureList = Collections.singletonList(future);
        // The same future is passed on its own, inside an immutable one-element list, and again as
        // the last argument.
        return new SingleTask(this, taskKey, future, futureList, future);
    }
}
