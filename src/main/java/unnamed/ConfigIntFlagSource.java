package unnamed;

public final class ConfigIntFlagSource implements ValueSupplier6 {
	  public static final ConfigIntFlagSource INSTANCE = new ConfigIntFlagSource();

	  @Override
	public final Object getValue() {
		  // Reading the field initialises ApiInstances before the flag is read.
		  ApiClient configDataSource = ApiInstances.client;
		  // The cast leaves the int unchanged. It is then boxed as an Integer.
		  return (int) FlagsProvider.instance.snapshot().asInt();
	}
	}
