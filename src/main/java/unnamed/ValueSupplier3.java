/*
 * Returns the holder's current value as a ConfigValue after a null check, reading it again on
 * every call.
 */
package unnamed;

public final class ValueSupplier3 implements Provider2 {
    public final DataHolder holder;

    public ValueSupplier3(DataHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        ConfigValue configValue = (ConfigValue) this.holder.value;
        Preconditions3.checkNotNull(configValue);
        return configValue;
    }
}
