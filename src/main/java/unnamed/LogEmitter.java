/*
 * Binds a LogWriter to a fixed level and two flags, so callers pass only a message and up to three
 * arguments. Each method forwards to the same log call, filling the unused argument slots with
 * null.
 */
package unnamed;

public final class LogEmitter {
    public final boolean logMeta;
    public final boolean logStackTrace;
    public final int level;
    public final LogWriter logger;

    public LogEmitter(LogWriter logger, int level, boolean logStackTrace, boolean logMeta) {
        this.logger = logger;
        this.level = level;
        this.logStackTrace = logStackTrace;
        this.logMeta = logMeta;
    }

    public final void logMessage(String message) {
        this.logger.log(this.level, this.logStackTrace, this.logMeta, message, null, null, null);
    }

    public final void logWithArg(String message, Object arg1) {
        this.logger.log(this.level, this.logStackTrace, this.logMeta, message, arg1, null, null);
    }

    public final void logWith2Args(String message, Object arg1, Object arg2) {
        this.logger.log(this.level, this.logStackTrace, this.logMeta, message, arg1, arg2, null);
    }

    public final void logWith3Args(String message, Object arg1, Object arg2, Object arg3) {
        this.logger.log(this.level, this.logStackTrace, this.logMeta, message, arg1, arg2, arg3);
    }
}
