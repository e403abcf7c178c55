/*
 * Single-method interface that returns one value as an untyped Object.
 */
package unnamed;

public interface ValueSupplier6 {
  Object getValue();
}
