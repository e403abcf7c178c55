/*
 * Reports a TrackedTask's outcome to its TaskTracker. Each callback sets the task's succeeded
 * flag, records the task, and finishes the tracker when finishAfter is true.
 */
package unnamed;

public final class CompletionHandler implements CompletionCallback {

    public final TaskTracker owner;

    public final TrackedTask task;

    public final boolean finishAfter;

    public CompletionHandler(TaskTracker owner, TrackedTask task, boolean finishAfter) {
        this.owner = owner;
        this.task = task;
        this.finishAfter = finishAfter;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // A failure on a task that is no longer active is ignored entirely. Success is recorded
        // whether or not the task is active.
        if (task.isActive()) {
            TaskTracker tracker = owner;
            task.setSucceeded(false);
            tracker.record(task);
            if (finishAfter) {
                owner.finish();
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        TaskTracker tracker = owner;
        task.setSucceeded(true);
        tracker.record(task);
        if (finishAfter) {
            owner.finish();
        }
    }
}
