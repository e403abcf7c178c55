/*
 * Returns the shared DefaultConfig.DEFAULT from every get call, through one instance created
 * lazily in a holder class.
 */
package unnamed;

public final class DefaultSupplier implements ValueSupplier4 {

    @Override
    public final Object get() {
        return DefaultConfig.DEFAULT;
    }

    public static final class Holder {
        public static final DefaultSupplier INSTANCE = new DefaultSupplier();
    }
}
