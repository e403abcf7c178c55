package unnamed;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Whether the device is a low-end one, which is spared the editor's animations.
 */
public final class DeviceChecker {
    public static boolean isLowEndDevice() {
        ActivityManager manager = (ActivityManager) App.instance.getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null && manager.isLowRamDevice();
    }
}
