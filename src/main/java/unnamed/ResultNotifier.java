/*
 * Delivers a finished task's result to its listeners. A non-null value goes to each success
 * listener; otherwise the exception goes to each failure listener, and when there are no failure
 * listeners the error is logged instead.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Notifies the task's listeners of its result or of its failure.
 */
public final class ResultNotifier implements Runnable {
    public final ResultTask task;

    public ResultNotifier(ResultTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Nothing happens until the task has a result, so running this early does nothing.
        if (this.task.result == null) {
            return;
        }

        TaskResult result = this.task.result;
        Object value = result.value;
        if (value != null) {
            ResultTask resultTask = this.task;

            synchronized (resultTask) {
                // Listeners are copied under the task's lock, so a listener that adds or removes
                // listeners during onResult does not break the iteration.
                Iterator iterator2 = new ArrayList(resultTask.successListeners).iterator();

                while (iterator2.hasNext()) {
                    ((ResultListener) iterator2.next()).onResult(value);
                }

                return;
            }
        }

        ResultTask resultTask = this.task;
        Throwable exception = result.exception;
        synchronized (resultTask) {
            ArrayList arrayList = new ArrayList(resultTask.failureListeners);
            if (arrayList.isEmpty()) {
                AppLog.logError("Lottie encountered an error but no failure listener was added:", exception);
                return;
            }

            Iterator iterator2 = arrayList.iterator();

            while (iterator2.hasNext()) {
                ((ResultListener) iterator2.next()).onResult(exception);
            }
        }
    }
}
