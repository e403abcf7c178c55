/*
 * Block that records the config under its key in the manager's store, then schedules that key with
 * 1 and returns null.
 */
package unnamed;

public final class TaskCallback implements GuardedRunner.Block {
    public final TaskManager manager;
    public final TaskKey key;
    public final TaskConfig config;

    public TaskCallback(TaskManager manager, TaskKey key, TaskConfig config) {
        this.manager = manager;
        this.key = key;
        this.config = config;
    }

    @Override
    public final Object call() {
        this.manager.store.record(this.key, this.config);
        this.manager.scheduler.schedule(this.key, 1);
        return null;
    }
}
