package unnamed;

import android.os.MessageQueue;

/**
 * Runs once when the main queue goes idle after the activity paused.
 */
public final class PauseIdleHandler implements MessageQueue.IdleHandler {
    public final BaseActivity activity;

    public PauseIdleHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean queueIdle() {
        // false removes the handler after this run.
        return false;
    }
}
