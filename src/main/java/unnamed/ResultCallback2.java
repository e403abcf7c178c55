/*
 * Declares a callback that receives a Result.
 */
package unnamed;

public interface ResultCallback2 {
    void accept(Result result);
}
