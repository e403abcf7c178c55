/*
 * Extends FutureValue and adds no methods of its own.
 */
package unnamed;

public interface ResultFuture<V> extends FutureValue<V> {
}
