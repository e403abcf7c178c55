/*
 * Receives a single Result that wraps a value of type T.
 */
package unnamed;

public interface ResultCallback4<T> {
    void onResult(Result<T> result);
}
