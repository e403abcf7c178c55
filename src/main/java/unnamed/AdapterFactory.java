/*
 * Builds a new AdContextBinding on each create call. It pairs the static AppOpenAdManager.holder,
 * checked for null first, with the Context read from the injected source.
 */
package unnamed;

import android.content.Context;

public final class AdapterFactory implements Provider2 {
    public final ComponentSource config;
    public final ComponentSource contextSource;

    @Override
    public final Object create() {
        AdContextHolder adContext = AppOpenAdManager.holder;
        Preconditions3.checkNotNull(adContext);
        // The cast requires the injected source to be a ContextProvider2; any other source throws
        // ClassCastException.
        Context context = ((ContextProvider2) this.contextSource).getContext();
        return new AdContextBinding(adContext, context);
    }

    public AdapterFactory(ComponentSource contextSource) {
        this.config = ConfigHelper.defaultSource;
        this.contextSource = contextSource;
    }
}
