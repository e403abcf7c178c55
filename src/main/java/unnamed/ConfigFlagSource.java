/*
 * Two shared instances each return a flag snapshot narrowed from long to int, which keeps only its
 * low 32 bits, and complete any TaskHolder passed to accept.
 */
package unnamed;

public final class ConfigFlagSource implements ValueSupplier6, EventAcceptor {
	  public static final ConfigFlagSource INSTANCE = new ConfigFlagSource();
	  public static final ConfigFlagSource LEGACY_INSTANCE = new ConfigFlagSource();

	  @Override
	public Object getValue() {
		  // Reading the field initialises ApiInstances before the flag is read.
		  ApiClient configDataSource = ApiInstances.client;
		  return (int) FlagsProvider.instance.snapshot().asLong();
	}

	  @Override
	  public void accept(Object data) {
	    ((TaskHolder) data).complete();
	  }
	}
