/*
 * Builds an AdEventBundle from six component sources and keeps the sources rather than their
 * values. Each provide call asks every source again, in constructor-argument order. It casts each
 * result to the type the bundle expects and returns a new bundle.
 */
package unnamed;

public final class ProviderBundle implements Provider2 {
    public final ComponentSource clickListenerSource;
    public final ComponentSource eventSinkSource;
    public final ComponentSource stateListenerSource;
    public final ComponentSource metadataListenerSource;
    public final ComponentSource dispatcherSource;
    public final ComponentSource trackerSource;

    public ProviderBundle(ComponentSource clickListenerSource, ComponentSource eventSinkSource, ComponentSource stateListenerSource, ComponentSource metadataListenerSource, ComponentSource dispatcherSource, ComponentSource trackerSource) {
        this.clickListenerSource = clickListenerSource;
        this.eventSinkSource = eventSinkSource;
        this.stateListenerSource = stateListenerSource;
        this.metadataListenerSource = metadataListenerSource;
        this.dispatcherSource = dispatcherSource;
        this.trackerSource = trackerSource;
    }

    @Override
    public final Object provide() {
        // A source returning the wrong type throws ClassCastException here, before any bundle is
        // built. A null result passes the cast unchanged.
        return new AdEventBundle((AdClickListener) this.clickListenerSource.provide(), (AdEventSink) this.eventSinkSource.provide(), (AdStateListener) this.stateListenerSource.provide(), (AdMetadataListener) this.metadataListenerSource.provide(), (EventDispatcher) this.dispatcherSource.provide(), (AdLifecycleTracker) this.trackerSource.provide());
    }
}
