/*
 * Each getValue call asks the registry for its current provider and returns that provider's value.
 */
package unnamed;

public final class TokenSupplier implements ValueSupplier6 {
    public static final TokenSupplier INSTANCE = new TokenSupplier();

    @Override
    public final Object getValue() {
        ApiClient client = ApiInstances.client;
        return ProviderRegistry.instance.getProvider().provide();
    }
}
