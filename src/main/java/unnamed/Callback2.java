/*
 * Declares a listener that receives a result wrapped in Provider3.
 */
package unnamed;

public interface Callback2<T> {
    public interface Listener<T> {
        void onResult(Provider3<T> result);
    }
}
