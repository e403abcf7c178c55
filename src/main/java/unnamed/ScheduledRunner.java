/*
 * Runs one dispatch step for a Dispatcher with values captured when it was scheduled. It applies
 * the request, sets the delay, dispatches, and then dispatches the fallback request when
 * FALLBACK_DISPATCH is enabled in the host config.
 */
package unnamed;

public final class ScheduledRunner implements Runnable {
    public final Dispatcher owner;
    public final AdRequest request;
    public final long delayMs;
    public final int attempt;
    public final long elapsedMs;
    public final boolean force;
    public final AdRequest fallbackRequest;

    public ScheduledRunner(Dispatcher owner, AdRequest request, long delayMs, int attempt, long elapsedMs, boolean force, AdRequest fallbackRequest) {
        this.owner = owner;
        this.request = request;
        this.delayMs = delayMs;
        this.attempt = attempt;
        this.elapsedMs = elapsedMs;
        this.force = force;
        this.fallbackRequest = fallbackRequest;
    }

    @Override
    public final void run() {
        var owner = this.owner;
        var request = this.request;
        long delayMs = this.delayMs;
        var attempt = this.attempt;
        long elapsedMs = this.elapsedMs;
        boolean force = this.force;
        var fallbackRequest = this.fallbackRequest;
        // The request and delay are applied before dispatch, so the dispatch sees them.
        owner.applyRequest(request);
        owner.setDelay(delayMs, false);
        Dispatcher.dispatch(owner, request, attempt, elapsedMs, true, force);
        TraceUtil.mark();
        // The flag is checked when the runner runs, not when it was scheduled.
        if (owner.host.config.isEnabled(null, ApiInstances.FALLBACK_DISPATCH)) {
            Dispatcher.dispatchFallback(owner, request, fallbackRequest);
        }
    }
}
