package unnamed;

/**
 * Posted by the compare screen once each poster cell has its picture: lays the pictures into
 * their cells.
 */
public final class LayoutRunnable implements Runnable {
    public final PosterLayoutHelper.Callback callback;

    public LayoutRunnable(PosterLayoutHelper.Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        for (PosterItem item : PendingCallbacks.INSTANCE.posterItems) {
            item.invalidateViewContent();
        }
    }
}
