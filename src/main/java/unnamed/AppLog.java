/*
 * Static front for one shared AppLogger; plain messages and errors both go to its write method,
 * with a null throwable for plain messages.
 */
package unnamed;

import java.util.Objects;

public final class AppLog {

    public static AppLogger logger = new AppLogger();

    public static void log(String message) {
        logger.write(message, null);
    }

    public static void checkInitialized() {
        Objects.requireNonNull(logger);
    }

    public static void logError(String message, Throwable throwable) {
        logger.write(message, throwable);
    }
}
