/*
 * Provider that builds a new ProvidedValue on each get call.
 */
package unnamed;

public final class NewInstanceSupplier implements Provider2 {
    @Override // unnamed.Provider2
    public final Object get() {
        return new ProvidedValue();
    }
}
