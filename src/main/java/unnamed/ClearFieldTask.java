/*
 * Runnable that sets the owner's pendingTask to null when it runs, whatever that field holds at
 * the time.
 */
package unnamed;

public final class ClearFieldTask
implements Runnable {
    public final MediaSessionController owner;

    public ClearFieldTask(MediaSessionController mediaSessionController) {
        this.owner = mediaSessionController;
    }

    @Override
    public final void run() {
        this.owner.pendingTask = null;
    }
}
