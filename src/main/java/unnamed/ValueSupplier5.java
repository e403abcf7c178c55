/*
 * Reads registry.value anew on each get, so callers see the current value at call time and not a
 * copy taken at construction.
 */
package unnamed;

public final class ValueSupplier5 implements Provider2 {
    public final ServiceRegistry2 registry;

    public ValueSupplier5(ServiceRegistry2 registry) {
        this.registry = registry;
    }

    @Override
    public final Object get() {
        return this.registry.value;
    }
}
