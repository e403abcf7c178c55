package unnamed;

import android.util.Log;

public final class Logger3 {
    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }
}
