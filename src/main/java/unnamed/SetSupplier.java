/*
 * Supplies a new SubscriberDispatcher on each zzb call, wrapping the set that source returns;
 * source must be a SetFactory, or the cast throws ClassCastException.
 */
package unnamed;

import java.util.Set;

public final class SetSupplier implements ConfigProvider {
    public final ContextSource source;

    public SetSupplier(ContextSource source) {
        this.source = source;
    }

    @Override
    public final Object zzb() {
        Set set = ((SetFactory) this.source).zzb();
        return new SubscriberDispatcher(set);
    }
}
