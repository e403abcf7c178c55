/*
 * Provider that builds a new AdContextComponent on each get from the static
 * AppOpenAdManager.contextHolder and the context of the wrapped source.
 */
package unnamed;

import android.content.Context;

public final class ContextAwareProvider implements Provider2 {
    public final ComponentSource contextProvider;
    public final ComponentSource scopeProvider;

    @Override
    public final Object get() {
        AdContextHolder adContextHolder = AppOpenAdManager.contextHolder;
        Preconditions3.checkNotNull(adContextHolder);
        // The source must be a ContextProvider2, otherwise this cast throws ClassCastException.
        Context context = ((ContextProvider2) this.contextProvider).getContext();
        return new AdContextComponent(adContextHolder, context);
    }

    public ContextAwareProvider(ComponentSource componentSource) {
        // The scope is read from ConfigHelper at construction; get does not use it.
        ScopeProvider scope = ConfigHelper.scope;
        this.scopeProvider = scope;
        this.contextProvider = componentSource;
    }
}
