/*
 * Shared stateless singleton whose getValue returns provider.zza().zza() from the static
 * ClientProviderHolder.provider.
 */
package unnamed;

public final class SettingsSupplier implements ValueSupplier6 {

    public static final SettingsSupplier INSTANCE = new SettingsSupplier();

    @Override
    public final Object getValue() {
        ApiClient clientInstance = ApiInstances.defaultClient;
        return ClientProviderHolder.provider.zza().zza();
    }
}
