/*
 * Runnable that stores a session timeout duration in the measurement preferences and logs the new
 * value.
 */
package unnamed;

public final class SessionTimeoutTask implements Runnable {
    public final MeasurementComponent owner;
    public final long durationMs;

    public SessionTimeoutTask(MeasurementComponent owner, long durationMs) {
        this.owner = owner;
        this.durationMs = durationMs;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The value is written before logging, so the log line reflects a stored duration.
        this.owner.service.getPreferences().sessionTimeout.set(this.durationMs);
        this.owner.service.getLogger().verbose.log("Session timeout duration set", this.durationMs);
    }
}
