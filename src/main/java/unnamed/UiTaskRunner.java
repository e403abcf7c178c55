package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs posted work on the main thread, where the camera's views are changed.
 */
public final class UiTaskRunner extends Handler {
    public UiTaskRunner() {
        super(Looper.getMainLooper());
    }
}
