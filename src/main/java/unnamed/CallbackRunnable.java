/*
 * When run, passes null to the result sink of the owning BitmapTask.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public final BitmapTask owner;

    public CallbackRunnable(BitmapTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.resultSink.deliver(null);
    }
}
