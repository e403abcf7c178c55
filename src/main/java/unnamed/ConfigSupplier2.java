package unnamed;

public final class ConfigSupplier2 implements ValueSupplier6 {
    public static final ConfigSupplier2 INSTANCE = new ConfigSupplier2();

    @Override
    public final Object getValue() {
        // Reading the field makes sure ApiInstances is initialized first
        ApiClient client = ApiInstances.client;
        return ConfigSource.INSTANCE.get().read();
    }
}
