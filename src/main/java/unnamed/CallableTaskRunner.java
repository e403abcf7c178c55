/*
 * Runs a callable that must produce a Task and relays that task's outcome, its result or its
 * exception, into a TaskCompletionSource. The source therefore completes only when the inner task
 * does.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

public final class CallableTaskRunner implements Runnable {

    public final Callable callable;
    public final TaskCompletionSource completionSource;

    public CallableTaskRunner(final Callable callable, final TaskCompletionSource completionSource) {
        this.callable = callable;
        this.completionSource = completionSource;
    }

    @Override
    public void run() {
        final Callable callable = this.callable;
        final TaskCompletionSource completionSource = this.completionSource;

        try {
            // Any exception from call() lands in the catch and fails the completion source
            // directly. This includes a ClassCastException when the result is not a Task.
            final Object o = callable.call();
            ((Task) o).continueWith(new Continuation() {
                @Override
                public Object then(Task task) throws Exception {
                    // The continuation only copies the outcome across, and its own return value is
                    // ignored.
                    if (task.isSuccessful()) {
                        completionSource.setResult(task.getResult());
                    } else {
                        completionSource.setException(task.getException());
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            completionSource.setException(e);
        }
    }
}
