/*
 * Provider whose type code picks what to build from the delegate, so the delegate's real class
 * must match the type or the cast throws.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class SupplierFactory implements Provider2 {
    public final int type;
    public final ComponentSource delegate;

    public SupplierFactory(ComponentSource delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }

    @Override
    public final Object provide() {
        // 0 wraps the SDK context provider's result in a UtilHolder, 1 returns the executor
        // provider's result, and any other value yields a one-element set pairing the delegate's
        // listener with AppOpenAdManager's executor.
        switch (this.type) {
            case 0:
                SdkContextProvider source = (SdkContextProvider) this.delegate;
                return new UtilHolder(source.provide());
            case 1:
                return ((ScheduledExecutorProvider) this.delegate).provide();
            default:
                Set set = Collections.singleton(new ListenerExecutorPair((AdEventListener) this.delegate.provide(), AppOpenAdManager.executor));
                Preconditions3.checkNotNull(set);
                return set;
        }
    }
}
