/*
 * Singleton supplier that returns, boxed as an Integer, the int-cast value read through
 * FlagHolder.supplier.
 */
package unnamed;

public final class ValueSupplier2 implements ValueSupplier6 {

    public static final ValueSupplier2 INSTANCE = new ValueSupplier2();

    @Override
    public final Object getValue() {
        ApiClient client = ApiInstances.defaultClient;
        return (int) FlagHolder.supplier.zza().zzz();
    }
}
