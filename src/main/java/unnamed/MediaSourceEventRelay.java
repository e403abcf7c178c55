/*
 * Serves two roles depending on the constructor. Built from a SourceEventHub and a ClientHolder,
 * it relays load and format events. Each event callback first rewrites the window index and period
 * id through updateWindowIndex, then dispatches on a cached EventDispatcher. The event is dropped
 * when the id is unknown to the ClientHolder. Built from four ResultSupplier3 values, get combines
 * their results into a MediaSourceWrapper.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class MediaSourceEventRelay implements MediaEventListener2, DrmEventListener, ResultSupplier3 {

    public final Object parameters;
    public Object mediaState;
    public final Object parent;
    public Object windowState;

    /**
     * Starts with the hub's current dispatchers; updateWindowIndex replaces them when the index or
     * id changes.
     */
    public MediaSourceEventRelay(SourceEventHub sourceHub, ClientHolder parameters) {
        this.parent = sourceHub;
        this.windowState = sourceHub.eventDispatcher;
        this.mediaState = sourceHub.drmDispatcher;
        this.parameters = parameters;
    }

    /**
     * Returns false only when a non-null id matches no entry in parameters.listeners; a null id
     * skips the lookup and continues with a null fixed id.
     */
    public final boolean updateWindowIndex(int windowIndex, MediaPeriodId mediaPeriodId) {
        MediaPeriodId fixedId = null;
        if (mediaPeriodId != null) {

            ClientHolder parameters = (ClientHolder) this.parameters;
            for (int i = 0; i < parameters.listeners.size(); i++) {
                MediaPeriodId otherId = (MediaPeriodId) parameters.listeners.get(i);
                // Entries match by the id field alone and the first match wins; the rewritten id's
                // prefix pairs parameters.lock with the original prefix.
                if (otherId.id == mediaPeriodId.id) {
                    Object prefix = mediaPeriodId.prefix;
                    Object createConcatenatedUid = Pair.create(parameters.lock, prefix);
                    fixedId = mediaPeriodId.withPrefix(createConcatenatedUid);
                    break;
                }
            }

            if (fixedId == null) {
                return false;
            }
        }

        // Offsets the index by the holder's retryCount, so index 2 with retryCount 3 gives 5.
        int fixedWindowIndex = windowIndex + ((ClientHolder) this.parameters).retryCount;

        EventDispatcher eventDispatcher = (EventDispatcher) this.windowState;
        // A new dispatcher is made only when the index or id differs from the cached one, so
        // repeated events for the same period reuse it.
        if (eventDispatcher.windowIndex != fixedWindowIndex || !Util.areEqual(eventDispatcher.mediaPeriodId, fixedId)) {
            this.windowState = ((SourceEventHub) this.parent).eventDispatcher.withParameters(fixedWindowIndex, fixedId);
        }

        DrmEventDispatcher drmEventDispatcher = (DrmEventDispatcher) this.mediaState;
        // The DRM dispatcher is refreshed by the same rule, though the event callbacks here only
        // use windowState.
        if (drmEventDispatcher.windowIndex != fixedWindowIndex || !Util.areEqual(drmEventDispatcher.mediaPeriodId, fixedId)) {
            this.mediaState = ((SourceEventHub) this.parent).drmDispatcher.withParameters(fixedWindowIndex, fixedId);
        }

        return true;
    }

    @Override
    public final void onLoadCompleted(int i, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        // Each event callback follows this pattern and forwards only when the id could be mapped.
        if (this.updateWindowIndex(i, mediaPeriodId)) {
            ((EventDispatcher) this.windowState).dispatchLoadCompleted(loadEventInfo, mediaLoadData);
        }
    }

    @Override
    public final void onLoadError(int i, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean canceled) {
        if (this.updateWindowIndex(i, mediaPeriodId)) {
            ((EventDispatcher) this.windowState).dispatchLoadError(loadEventInfo, mediaLoadData, error, canceled);
        }
    }

    @Override
    public final void onLoadStarted(int i, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        if (this.updateWindowIndex(i, mediaPeriodId)) {
            ((EventDispatcher) this.windowState).dispatchLoadStarted(loadEventInfo, mediaLoadData);
        }
    }

    @Override
    public final void onDownstreamFormatChanged(int i, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        if (this.updateWindowIndex(i, mediaPeriodId)) {
            ((EventDispatcher) this.windowState).dispatchDownstreamFormatChanged(mediaLoadData);
        }
    }

    @Override
    public final void onLoadCanceled(int i, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        if (this.updateWindowIndex(i, mediaPeriodId)) {
            ((EventDispatcher) this.windowState).dispatchLoadCanceled(loadEventInfo, mediaLoadData);
        }
    }

    @Override
    public final Object get() {
        // The casts require all four fields to hold ResultSupplier3 instances, as the
        // four-supplier constructor sets them; results are passed in MediaSourceWrapper's argument
        // order.
        Object o1 = ((ResultSupplier3) this.parameters).get();
        Object o2 = ((ResultSupplier3) this.windowState).get();
        Object o3 = ((ResultSupplier3) this.mediaState).get();
        WindowLayout o4 = (WindowLayout) ((ResultSupplier3) this.parent).get();
        return new MediaSourceWrapper((MediaClock) o1, (FirstResult) o2, (TrackSelector) o3, o4);
    }

    public MediaSourceEventRelay(ResultSupplier3 parameters, ResultSupplier3 windowState, ResultSupplier3 mediaState, ResultSupplier3 parent) {
        this.parameters = parameters;
        this.windowState = windowState;
        this.mediaState = mediaState;
        this.parent = parent;
    }
}
