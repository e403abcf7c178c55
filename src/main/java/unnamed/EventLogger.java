/*
 * Logs events as ClearcutEvent messages, chaining each send onto a start-up Task made by create().
 * When logging is enabled, create runs a TaskRunnable with the task's completion source; otherwise
 * it runs a DispatchRunnable, and logEvent only continues with MakeupUtils.nullInstance. The four
 * short log methods fill the fields they don't use with null or 0 and call logEvent. logEvent sets
 * the package name, time and version, plus any stack trace, exception class, message and name. It
 * then gives the builder and event type to a ClearcutLogContinuation, which runs on the executor
 * once the task completes.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.Executor;

public final class EventLogger {
	public final Context context;
	public final Executor executor;
	public final Task task;
	public final boolean enabled;
	/**
	 * Shared by all loggers and read once per event, so a change applies only to events logged
	 * after it.
	 */
	public static volatile int eventVersion = 1;

	public EventLogger(Context context, Executor executor, Task task, boolean enabled) {
		this.context = context;
		this.executor = executor;
		this.task = task;
		this.enabled = enabled;
	}

	public static EventLogger create(Context context, Executor executor, boolean enabled) {
		// Handed to whichever runnable is queued below; every later log call chains onto its Task.
		final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
		if (enabled) {
			executor.execute(new TaskRunnable(context, taskCompletionSource));
		} else {
			executor.execute(new DispatchRunnable(taskCompletionSource, 3));
		}
		return new EventLogger(context, executor, taskCompletionSource.getTask(), enabled);
	}

	public final Task logWithMessage(int eventType, String message) {
		// Events logged with a message carry a duration of 0 and no exception or name.
		return logEvent(eventType, 0, null, null, message);
	}

	public final Task logException(int eventType, long duration, Exception e) {
		return logEvent(eventType, duration, e, null, null);
	}

	public final Task logTimed(int eventType, long duration) {
		return logEvent(eventType, duration, null, null, null);
	}

	public final Task logWithName(int eventType, long duration, String name) {
		return logEvent(eventType, duration, null, name, null);
	}

	public final Task logEvent(int eventType, long duration, Exception e, String name, String message) {
		if (!enabled) {
			// A disabled logger builds no event, and its returned task continues with
			// MakeupUtils.nullInstance instead.
			return task.continueWith(executor, MakeupUtils.nullInstance);
		}

		DefaultSchemaBinder binder = ClearcutEvent.create();
		String packageName = context.getPackageName();
		// Before each setter, a shared instance is swapped for a private copy so the write doesn't
		// change an instance already handed out. The check is repeated before every setter.
		if (binder.isInstanceShared) {
			binder.copyOnWrite();
			binder.isInstanceShared = false;
		}
		ClearcutEvent.setPackageName((ClearcutEvent) binder.instance, packageName);
		if (binder.isInstanceShared) {
			binder.copyOnWrite();
			binder.isInstanceShared = false;
		}
		// The duration argument is stored through setEventTime.
		ClearcutEvent.setEventTime((ClearcutEvent) binder.instance, duration);
		int version = eventVersion;
		if (binder.isInstanceShared) {
			binder.copyOnWrite();
			binder.isInstanceShared = false;
		}
		ClearcutEvent.setEventVersion((ClearcutEvent) binder.instance, version);
		if (e != null) {
			// The full stack trace is captured as text, together with the exception's class name.
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exception = sw.toString();
			if (binder.isInstanceShared) {
				binder.copyOnWrite();
				binder.isInstanceShared = false;
			}
			ClearcutEvent.setStackTrace((ClearcutEvent) binder.instance, exception);
			String exceptionName = e.getClass().getName();
			if (binder.isInstanceShared) {
				binder.copyOnWrite();
				binder.isInstanceShared = false;
			}
			ClearcutEvent.setExceptionClass((ClearcutEvent) binder.instance, exceptionName);
		}
		if (message != null) {
			if (binder.isInstanceShared) {
				binder.copyOnWrite();
				binder.isInstanceShared = false;
			}
			ClearcutEvent.setMessage((ClearcutEvent) binder.instance, message);
		}
		if (name != null) {
			if (binder.isInstanceShared) {
				binder.copyOnWrite();
				binder.isInstanceShared = false;
			}
			ClearcutEvent.setName((ClearcutEvent) binder.instance, name);
		}
		// The builder itself is passed, not a built message, so the continuation receives it
		// together with the event type.
		return task.continueWith(executor, new ClearcutLogContinuation(binder, eventType));
	}
}
