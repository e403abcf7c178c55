/*
 * Runnable that passes its stored timestamp to the time tracker of the controller's service, then
 * sets the controller's pendingTask to null so no task is recorded as pending.
 */
package unnamed;

public final class ClearPendingTask implements Runnable {
    public final long scheduledAt;
    public final MediaSessionController controller;

    public ClearPendingTask(MediaSessionController mediaSessionController, long scheduledAt) {
        this.controller = mediaSessionController;
        this.scheduledAt = scheduledAt;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.controller.service.getTimeTracker().update(this.scheduledAt);
        this.controller.pendingTask = null;
    }
}
