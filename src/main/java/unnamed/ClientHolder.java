/*
 * Wraps the given a78 in a u68 together with a lazy-preparation flag, and serves the wrapper's
 * current timeline and a private lock object through TimelineProvider.
 */
package unnamed;

import java.util.ArrayList;

public final class ClientHolder implements TimelineProvider {

    public final u68 mediaSource;
    public final ArrayList entries;
    public boolean released;
    public final Object lock;
    public int retryCount;

    public ClientHolder(a78 mediaSource, boolean useLazyPreparation) {
        this.mediaSource = new u68(mediaSource, useLazyPreparation);
        entries = new ArrayList<>();
        lock = new Object();
    }

    @Override // unnamed.TimelineProvider
    public final j95 getTimeline() {
        // Reads the wrapper's field o on every call rather than caching it, so callers see
        // whatever value it holds at that moment.
        return this.mediaSource.o;
    }

    @Override // unnamed.TimelineProvider
    public final Object getLock() {
        return this.lock;
    }
}
