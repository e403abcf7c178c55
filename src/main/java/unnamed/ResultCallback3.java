/*
 * Callback with separate paths for a delivered result and for cancellation; the result is typed as
 * Object rather than R.
 */
package unnamed;

public interface ResultCallback3<R> {
    void onSuccess(Object result);

    void onCancel();
}
