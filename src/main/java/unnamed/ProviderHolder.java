/*
 * A provider whose get builds a different object depending on the type code set at construction,
 * fetching from the wrapped source on each call. Type 0 combines the supplied task with the
 * app-open ad context holder. Types 1 to 3 pair the supplied listener with the app-open ad
 * executor. Any other type returns the supplied holder itself after a null check.
 */
package unnamed;

public final class ProviderHolder implements Provider2 {
    public final int type;
    public final Object value;
    public final ComponentSource provider;

    public ProviderHolder(Object value, ComponentSource source, int type) {
        this.type = type;
        this.value = value;
        provider = source;
    }

    /**
     * Fixes the type to 0, so get builds the engine supplier.
     */
    public ProviderHolder(ComponentSource provider) {
        ObjectFactory2 factory = ConfigHelper.bufferPool;
        type = 0;
        this.provider = provider;
        value = factory;
    }

    @Override
    public final Object get() {
        // Each call fetches from the source again; nothing is cached between calls.
        switch (type) {
            case 0:
                NativeEngineInitTask nativeEngineInitTask = (NativeEngineInitTask) provider.get();
                AdContextHolder adContextHolder = AppOpenAdManager.contextHolder;
                Preconditions3.checkNotNull(adContextHolder);
                return new AdEngineSupplier(nativeEngineInitTask, adContextHolder);
            case 1:
                ListenerSupplier listenerSupplier = (ListenerSupplier) provider.get();
                return new ListenerExecutorPair(listenerSupplier, AppOpenAdManager.executor);
            case 2:
                ExtraInfoListener extraInfoListener = (ExtraInfoListener) provider.get();
                return new ListenerExecutorPair(extraInfoListener, AppOpenAdManager.executor);
            case 3:
                LogWriterSupplier logWriterSupplier = (LogWriterSupplier) provider.get();
                return new ListenerExecutorPair(logWriterSupplier, AppOpenAdManager.executor);
            // Handles every type code other than 0 to 3.
            default:
                SupplierHolder supplierHolder = (SupplierHolder) provider.get();
                Preconditions3.checkNotNull(supplierHolder);
                return supplierHolder;
        }
    }
}
