/*
 * Runs a thumbnail request and a full request as one Request and reports the pair's state from the
 * full request alone. All status fields change under the shared requestLock. Both requests must be
 * assigned before lifecycle calls, which dereference them without null checks. The thumbnail may
 * show only until the full request succeeds, and only full-request outcomes reach the parent
 * coordinator, which can veto images and notifications.
 */
package unnamed;

import static unnamed.RequestCoordinator.RequestState.CLEARED;
import static unnamed.RequestCoordinator.RequestState.FAILED;
import static unnamed.RequestCoordinator.RequestState.PAUSED;
import static unnamed.RequestCoordinator.RequestState.RUNNING;
import static unnamed.RequestCoordinator.RequestState.SUCCESS;

@SuppressWarnings("WeakerAccess")
public final class ThumbnailRequestCoordinator implements RequestCoordinator, Request {

    // Guarded by requestLock.
    public boolean isAttemptingRunning;

    public final RequestCoordinator parentCoordinator;
    public final Object requestLock;

    public volatile Request fullRequest;
    /**
     * Both states start CLEARED, the same as after clear().
     */
    public RequestState fullStatus = CLEARED;
    public RequestState thumbStatus = CLEARED;
    public volatile Request thumbRequest;

    public ThumbnailRequestCoordinator(
            Object requestLock,
            RequestCoordinator parentCoordinator
    ) {
        this.requestLock = requestLock;
        this.parentCoordinator = parentCoordinator;
    }

    @Override
    public boolean isAnyResourceSet() {
        synchronized (requestLock) {
            return thumbRequest.isAnyResourceSet() || fullRequest.isAnyResourceSet();
        }
    }

    @Override
    public boolean isEquivalentTo(Request other) {
        // Equivalence needs both request pairs to be equivalent, with a null on one side matching
        // only a null on the other; it is checked without the lock.
        if (other instanceof ThumbnailRequestCoordinator) {
            ThumbnailRequestCoordinator that = (ThumbnailRequestCoordinator) other;
            return (fullRequest == null ? that.fullRequest == null : fullRequest.isEquivalentTo(that.fullRequest))
                    && (thumbRequest == null ? that.thumbRequest == null : thumbRequest.isEquivalentTo(that.thumbRequest));
        }
        return false;
    }

    @Override public void onRequestFailed(Request request) {
        synchronized (requestLock) {
            // Any request other than the full one counts as the thumbnail; its failure is only
            // recorded, not reported to the parent.
            if (!request.equals(fullRequest)) {
                thumbStatus = FAILED;
                return;
            }
            fullStatus = FAILED;

            if (parentCoordinator != null) {
                parentCoordinator.onRequestFailed(this);
            }
        }
    }

    @Override public void clear() {
        synchronized (requestLock) {
            isAttemptingRunning = false;
            fullStatus = thumbStatus = CLEARED;
            thumbRequest.clear();
            fullRequest.clear();
        }
    }

    @Override public void onRequestSucceeded(Request request) {
        synchronized (requestLock) {
            if (request.equals(thumbRequest)) {
                thumbStatus = SUCCESS;
                return;
            }

            fullStatus = SUCCESS;
            if (parentCoordinator != null) {
                parentCoordinator.onRequestSucceeded(this);
            }

            // Once the full image has succeeded, an unfinished thumbnail is cleared, since
            // canSetImage no longer lets it show.
            if (!thumbStatus.isComplete()) {
                thumbRequest.clear();
            }
        }
    }

    @Override
    public RequestCoordinator getRoot() {
        synchronized (requestLock) {
            return parentCoordinator != null ? parentCoordinator.getRoot() : this;
        }
    }

    @Override public boolean canSetImage(Request request) {
        synchronized (requestLock) {

            // Example: after the full request succeeds, the thumbnail gets false while the full
            // request still gets true; while the full request is paused, both get false.
            boolean result = (parentCoordinator == null || parentCoordinator.canSetImage(this))
                    && (request.equals(fullRequest) || fullStatus != SUCCESS)
                    && fullStatus != PAUSED;

                    return result;
        }
    }

    @Override public boolean canNotifyStatusChanged(Request request) {
        synchronized (requestLock) {
            // isAnyResourceSet takes requestLock again, which works because Java monitors are
            // reentrant.
            return (parentCoordinator == null || parentCoordinator.canNotifyStatusChanged(this))
                    && request.equals(fullRequest)
                    && !isAnyResourceSet();
        }
    }

    @Override public boolean canNotifyCleared(Request request) {
        synchronized (requestLock) {
            return (parentCoordinator == null || parentCoordinator.canNotifyCleared(this))
                    && request.equals(fullRequest)
                    && fullStatus != PAUSED;
        }
    }

    @Override public boolean isCleared() {
        synchronized (requestLock) {
            // The cleared, running and complete states follow only the full request.
            return fullStatus == CLEARED;
        }
    }

    @Override public boolean isRunning() {
        synchronized (requestLock) {
            return fullStatus == RUNNING;
        }
    }

    @Override public void begin() {
        synchronized (requestLock) {
            isAttemptingRunning = true;
            try {

                // A thumbnail already RUNNING from an earlier begin is not restarted, and none
                // starts once the full request has succeeded.
                if (fullStatus != SUCCESS && thumbStatus != RUNNING) {
                    thumbStatus = RUNNING;
                    thumbRequest.begin();
                }

                // If thumbRequest.begin() calls back into clear() on this thread, the flag turns
                // false and the full request is not started.
                if (isAttemptingRunning && fullStatus != RUNNING) {
                    fullStatus = RUNNING;
                    fullRequest.begin();
                }
            } finally {
                isAttemptingRunning = false;
            }
        }
    }

    @Override public boolean isComplete() {
        synchronized (requestLock) {
            return fullStatus == SUCCESS;
        }
    }

    @Override public void pause() {
        synchronized (requestLock) {
            // Finished requests keep their status; only unfinished ones are paused.
            if (!thumbStatus.isComplete()) {
                thumbStatus = PAUSED;
                thumbRequest.pause();
            }
            if (!fullStatus.isComplete()) {
                fullStatus = PAUSED;
                fullRequest.pause();
            }
        }
    }
}
