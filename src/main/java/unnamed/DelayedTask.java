/*
 * Runnable that carries one item through a TaskProcessor at a later time. It prepares the item,
 * processes it with the stored index, delay and flag, and then loads FlagRegistry. Secondary
 * processing with the second item runs only when the SECONDARY_PROCESSING option is enabled.
 */
package unnamed;

public final class DelayedTask implements Runnable {
    public final TaskProcessor owner;
    public final TaskItem item;
    public final int index;
    public final long delayMillis;
    public final boolean flag;
    public final TaskItem secondaryItem;

    public DelayedTask(TaskProcessor owner, TaskItem item, int index, long delayMillis, boolean flag, TaskItem secondaryItem) {
        this.owner = owner;
        this.item = item;
        this.index = index;
        this.delayMillis = delayMillis;
        this.flag = flag;
        this.secondaryItem = secondaryItem;
    }
    @Override
    public final void run() {
        this.owner.prepare(this.item);
        // The fifth argument is always false here; flag is passed as the sixth.
        TaskProcessor.process(this.owner, this.item, this.index, this.delayMillis, false, this.flag);
        FlagRegistry.load();
        if (this.owner.services.config.isEnabled(null, ApiInstances.SECONDARY_PROCESSING)) {
            TaskProcessor.processSecondary(this.owner, this.item, this.secondaryItem);
        }
    }
}
