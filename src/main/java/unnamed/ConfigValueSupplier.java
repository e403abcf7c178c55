/*
 * Shared singleton supplier whose getValue reads the current value from the source registered in
 * AdsConfigRegistry on every call.
 */
package unnamed;

public final class ConfigValueSupplier implements ValueSupplier6 {
    public static final ConfigValueSupplier INSTANCE = new ConfigValueSupplier();

    @Override // unnamed.ValueSupplier6
    public final Object getValue() {
        ApiClient apiClient = ApiInstances.client;
        return AdsConfigRegistry.instance.getSource().get();
    }
}
