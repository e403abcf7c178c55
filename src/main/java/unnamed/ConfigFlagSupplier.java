package unnamed;

public final class ConfigFlagSupplier implements ValueSupplier6 {
    public static final ConfigFlagSupplier instance = new ConfigFlagSupplier();

    @Override
    public final Object getValue() {
        // reading the field makes sure ConfigFlags is initialized first
        ConfigFlag flag = ConfigFlags.flag;
        // Reads the flag again on every call; nothing is cached.
        return ConfigFlagProvider.instance.get().readFlag();
    }
}
