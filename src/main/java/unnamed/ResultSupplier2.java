/*
 * Supplies a ResultSupplier1 on demand through its single get method.
 */
package unnamed;

public interface ResultSupplier2<T> {
    ResultSupplier1 get();
}
