/*
 * Static logging front end over android.util.Log that drops messages below a global level and
 * replaces null messages with "noMsg".
 */
package unnamed;

import android.util.Log;

public final class XLog {
    /**
     * Default tag for the overloads that take none, while methods with a tag parameter shadow this
     * field.
     */
    public static String tag = "XFace";

    @SuppressWarnings("WeakerAccess")
    public enum LogLevel {
        NONE,
        ERROR,
        WARNING,
        INFO,
        DEBUG,
        VERBOSE;

        /**
         * Mutable alias that starts as VERBOSE.
         */
        public static LogLevel ALL = VERBOSE;

        /**
         * True when this level is at or after the given one in declaration order, so with level
         * WARNING, error and warning print but info and debug do not.
         */
        public boolean isSameOrLessThan(LogLevel level) {
            return this.compareTo(level) >= 0;
        }
    }

    /**
     * NONE silences every method, and VERBOSE lets all messages through.
     */
    public static LogLevel level = LogLevel.VERBOSE;

    public static void error(Throwable throwable) {
        error(tag, null, throwable);
    }

    public static void error(String tag, String log, Throwable throwable) {
        if (!level.isSameOrLessThan(LogLevel.ERROR)) {
            return;
        }
        if (log == null) {
            log = "noMsg";
        }

        // Choosing the overload that takes the throwable means its stack trace is logged whenever
        // one is given.
        if (throwable == null) {
            Log.e(tag, log);
        } else {
            Log.e(tag, log, throwable);
        }
    }

    public static void error(String log) {
        error(tag, log, null);
    }

    public static void warning(String log) {
        warning(tag, log, null);
    }

    public static void warning(Throwable throwable) {
        // The empty message is passed on as given, since only null is replaced by "noMsg".
        warning("", throwable);
    }

    public static void warning(String log, Throwable throwable) {
        warning(tag, log, throwable);
    }

    public static void warning(String tag, String log, Throwable throwable) {
        if (!level.isSameOrLessThan(LogLevel.WARNING)) {
            return;
        }
        if (log == null) {
            log = "noMsg";
        }

        if (throwable == null) {
            Log.w(tag, log);
        } else {
            Log.w(tag, log, throwable);
        }
    }

    /**
     * Info has no throwable overload and no default-tag overload, so a tag must always be
     * supplied.
     */
    public static void info(String tag, String log) {
        if (!level.isSameOrLessThan(LogLevel.INFO)) {
            return;
        }
        if (log == null) {
            log = "noMsg";
        }

        Log.i(tag, log);
    }

    public static void debug(String log) {
        debug(tag, log, null);
    }

    public static void debug(String tag, String log, Throwable throwable) {
        if (!level.isSameOrLessThan(LogLevel.DEBUG)) {
            return;
        }
        if (log == null) {
            log = "noMsg";
        }

        if (throwable == null) {
            Log.d(tag, log);
        } else {
            Log.d(tag, log, throwable);
        }
    }
}
