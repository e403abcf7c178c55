/*
 * On each get, reads the current set from the SetSource and returns it wrapped in a new
 * GuardedSet.
 */
package unnamed;

import java.util.Set;

public final class ProviderSetSupplier implements Provider2 {

    public final ComponentSource provider;

    @Override
    public final Object get() {
        Set set = ((SetSource) provider).getSet();
        return new GuardedSet(set);
    }

    public ProviderSetSupplier(ComponentSource provider) {
        this.provider = provider;
    }
}
