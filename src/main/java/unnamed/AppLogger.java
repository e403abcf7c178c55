package unnamed;

/**
 * Where AppLog's lines go: the app's XLog, as a warning when a throwable comes with them.
 */
public class AppLogger {

    public void write(String message, Throwable throwable) {
        if (throwable == null) {
            XLog.debug("AppLog", message, null);
        } else {
            XLog.warning("AppLog", message, throwable);
        }
    }
}
