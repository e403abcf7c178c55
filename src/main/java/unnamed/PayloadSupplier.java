/*
 * Singleton ResultProvider built in the static initializer. Its get delegates to a provider made
 * from PayloadFactory through ProviderWrapper and CameraPrefs.wrap, and casts the result to
 * Payload.
 */
package unnamed;

public final class PayloadSupplier implements ResultProvider {
    public final ResultProvider provider = CameraPrefs.wrap(new ProviderWrapper(new PayloadFactory()));
    public static final PayloadSupplier INSTANCE;

    @Override
    public final Object get() {
        return (Payload) this.provider.get();
    }

    public PayloadSupplier() {
    }

    static {
        PayloadSupplier instance = new PayloadSupplier();
        INSTANCE = instance;
    }
}
