/*
 * A Runnable that, when run, passes its wrapped task to the owning TaskReactor's reloadParts on
 * whichever thread runs it, without calling the task's run itself.
 */
package unnamed;

public final class ForwardingTask implements Runnable {
    public final TaskReactor owner;
    public final Runnable task;

    public ForwardingTask(final TaskReactor reactor, final Runnable appliedSite) {
        this.owner = reactor;
        this.task = appliedSite;
    }

    @Override
    public final void run() {
        this.owner.reloadParts(this.task);
    }
}
