/*
 * Supplies a new RemoteSignalsClient on each get call, built from the Context that the held
 * ContextSource returns once it is cast to ContextProvider2.
 */
package unnamed;

import android.content.Context;

public final class ContextBoundFactory implements ConfigProvider {
    public final ContextSource contextSupplier;

    public ContextBoundFactory(ContextSource contextSupplier) {
        this.contextSupplier = contextSupplier;
    }

    @Override // unnamed.ConfigProvider
    public final Object get() {
        Context applicationContext = ((ContextProvider2) this.contextSupplier).getContext();
        return new RemoteSignalsClient(applicationContext);
    }
}
