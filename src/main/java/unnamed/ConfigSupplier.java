/*
 * getValue returns the current value of SingletonSupplier.INSTANCE; accept only casts its argument
 * to ConsumedValue and keeps nothing. Both instances behave the same.
 */
package unnamed;

public final class ConfigSupplier
    implements ValueSupplier6, ValueConsumer {

  public static final ConfigSupplier INSTANCE;

  public static final ConfigSupplier SECONDARY;

  static {
    INSTANCE = new ConfigSupplier();

    SECONDARY = new ConfigSupplier();
  }

  @Override
  public Object getValue() {
    ApiHandle api = ApiInstances.primary;
    return SingletonSupplier.INSTANCE.current().get();
  }

  @Override
  public void accept(final Object s) {
    ConsumedValue value = (ConsumedValue) s;
  }

}
