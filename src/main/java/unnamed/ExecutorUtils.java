/*
 * Builds a named executor that runs tasks one at a time in submission order, and registers a JVM
 * shutdown hook to stop it.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class ExecutorUtils {
	public static ExecutorService buildSingleThreadExecutor(final String name) {
		final AtomicLong atomicLong = new AtomicLong(1L);
		final CountingThreadFactory threadFactory = new CountingThreadFactory(name, atomicLong);
		final ThreadPoolExecutor.DiscardPolicy discardPolicy = new ThreadPoolExecutor.DiscardPolicy();
		// With one thread and an unbounded queue, tasks are never refused for lack of room, so
		// DiscardPolicy only drops tasks offered after shutdown. The unconfigurable wrapper keeps
		// callers from resizing the pool.
		final ExecutorService service = Executors.unconfigurableExecutorService(new ThreadPoolExecutor(1, 1, 0L,
				TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), threadFactory, discardPolicy));
		final TimeUnit seconds = TimeUnit.SECONDS;
		Runtime.getRuntime()
				.addShutdownHook(
						new Thread(new ExecutorShutdownTask(name, service), EnableListener.concat("Crashlytics Shutdown Hook for ", name)));
		return service;
	}
}
