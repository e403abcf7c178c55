/*
 * Forwards the completion of a Task to a TaskHost.TaskCallback, calling onTaskComplete without
 * passing the task and without checking whether it succeeded.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompleteCallback implements OnCompleteListener {
    public final TaskHost.TaskCallback callback;

    public TaskCompleteCallback(TaskHost.TaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task task) {
        callback.onTaskComplete();
    }
}
