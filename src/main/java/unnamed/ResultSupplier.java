/*
 * Supplies a FutureValue on demand and lets any failure during loading escape as a checked
 * Exception.
 */
package unnamed;

public interface ResultSupplier {
    FutureValue load() throws Exception;

}
