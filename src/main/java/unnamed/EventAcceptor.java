/*
 * Single-method callback that consumes an object and may throw any exception.
 */
package unnamed;

public interface EventAcceptor {
    void accept(Object obj) throws Exception;
}
