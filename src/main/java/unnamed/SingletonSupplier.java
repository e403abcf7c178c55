/*
 * A shared instance that builds a ProviderSource, adapts it and wraps it once through
 * CameraPrefs.wrap. It then forwards every provide() call to that wrapped provider and casts the
 * result to ResultValue.
 */
package unnamed;

public final class SingletonSupplier implements ResultProvider {
    public static final SingletonSupplier INSTANCE = new SingletonSupplier();
    public final ResultProvider supplier;

    public SingletonSupplier() {
        ProviderSource source = new ProviderSource();
        ProviderSourceAdapter adapter = new ProviderSourceAdapter(source);
        supplier = CameraPrefs.wrap(adapter);
    }

    @Override
    public final ResultValue provide() {
        return (ResultValue) this.supplier.provide();
    }
}
