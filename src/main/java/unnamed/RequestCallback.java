/*
 * Each callback captures one request; SourceLoader.activeRequest decides whether its result still
 * counts. Errors go to onFailed; successes are either stored for later via reschedule or passed
 * straight to onReady.
 */
package unnamed;

/**
 * Forwards results only while the request is still the owner's active one.
 */
public final class RequestCallback implements Loader2.Callback<Object> {
    public final SourceLoader owner;
    public final LoaderFactory.Request      rq;
    
    public RequestCallback(final SourceLoader owner, final LoaderFactory.Request rq) {
        this.owner = owner;
        this.rq = rq;
    }
    
    @Override
    public final void onError(final Exception e) {
        final SourceLoader owner1 = owner;
        final LoaderFactory.Request   rq = this.rq;
        final LoaderFactory.Request active = owner1.activeRequest;
        // Identity comparison: once the owner starts another request or clears activeRequest, this
        // callback's results are dropped silently.
        if (active != null && active == rq) {
            // The failure is reported under the owner's originalKey, not the request's sourceKey.
            owner1.callback.onFailed(owner1.originalKey, e, rq.loader, rq.loader.getRequest());
        }
    }
    
    @Override
    public final void onSuccess(final Object o) {
        final SourceLoader owner1 = owner;
        final LoaderFactory.Request   rq = this.rq;
        final LoaderFactory.Request active = owner1.activeRequest;
        if (active != null && active == rq) {
            final CachePolicy p = owner1.helper.cachePolicy;
            // Non-null data the cache policy accepts is parked in pendingData and the owner is
            // rescheduled instead of delivered now; null or uncacheable data goes directly to
            // onReady.
            if (o != null && p.isCacheable(rq.loader.getRequest())) {
                owner1.pendingData = o;
                owner1.callback.reschedule();
            } else {
                // Both keys are passed: sourceKey of this request and the owner's originalKey.
                owner1.callback.onReady(rq.sourceKey, o, rq.loader, rq.loader.getRequest(), owner1.originalKey);
            }
        }
    }
}
