/*
 * Provider whose kind, fixed at construction, selects what get builds. Kind 0 wraps a set taken
 * from the source, kind 1 pairs the source's event emitter with the app-open executor, and any
 * other kind yields an empty component. Each call builds a new object.
 */
package unnamed;

import java.util.Set;

public final class ProviderFactory3 implements Provider2 {
    public final int kind;
    public final Object source;

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Set set = ((SetSource) (ComponentSource) this.source).get();
                return new SetBackedCollection(set);
            case 1:
                AdEventEmitter emitter = (AdEventEmitter) ((ComponentSource) this.source).get();
                return new ListenerExecutorPair(emitter, AppOpenAdManager.executor);
            default:
                return new EmptyComponent();
        }
    }

    public ProviderFactory3(Object source , int kind) {
        this.kind = kind;
        this.source = source;
    }
}
