/*
 * Holds one process-wide k18 supplier, built by wrapping an l18 in no7 and passing it to m13.D.
 * warmUp fetches the value and calls zza on it.
 */
package unnamed;

public final class SharedSupplier implements go7 {

    public static final SharedSupplier instance = new SharedSupplier();


    public static void warmUp() {
        instance.zza().zza();
    }

    @Override
    public final k18 zza() {
        return (k18) provider.zza();
    }

    public final go7 provider;


    public SharedSupplier() {
        l18 factory = new l18();
        no7 wrapper = new no7(factory);
        provider = m13.D(wrapper);
    }
}
