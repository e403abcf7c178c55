/*
 * Generic supplier that returns a value of type T on each call to get.
 */
package unnamed;

public interface ValueSupplier4<T> {
	T get();
}
