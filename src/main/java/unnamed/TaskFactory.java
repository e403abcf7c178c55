/*
 * Builds a PendingTask in three ways: by submitting a Callable, by wrapping an existing future, or
 * by adapting a supplier into a Callable and submitting that. All three pass the same emptyFuture
 * and an empty list. The callable and supplier forms submit work to the scheduler at once, before
 * the task is returned.
 */
package unnamed;

import java.util.Collections;
import java.util.concurrent.Callable;

public final class TaskFactory {

	public static final PendingTask fromCallable(Callable callable, TaskExecutor scheduler, Object extra, TaskBuilder builder) {
		return new PendingTask(builder, extra, TaskBuilder.emptyFuture, Collections.emptyList(), scheduler.submit(callable));
	}

	public static final PendingTask fromResult(TaskFuture result, Object extra, TaskBuilder builder) {
		return new PendingTask(builder, extra, TaskBuilder.emptyFuture, Collections.emptyList(), result);

	}

	public static final PendingTask fromSupplier(TaskSupplier supplier, TaskExecutor scheduler, Object extra, TaskBuilder builder) {
		// The supplier is wrapped with mode 2 and then follows the same path as fromCallable.
		return fromCallable(new CallableAdapter(supplier, 2), scheduler, extra, builder);
	}
}
