package unnamed;

import android.util.Log;

/**
 * The render layer's log: writes to android.util.Log. The callers test enabled before the debug
 * and info lines they build.
 */
public final class LogConfig {
    public static boolean enabled = true;

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
