package unnamed;

import android.app.Activity;

/**
 * Closes the save screen once the saved toast has been seen.
 */
public final class ShareDelayTask implements Runnable {
    public final Activity activity;
    public final int type;

    public ShareDelayTask(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
