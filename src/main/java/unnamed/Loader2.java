package unnamed;

/**
 * Loads data of type {@code T} and reports the outcome to a {@link Callback}.
 *
 * @param <T> type of the loaded data.
 */
public interface Loader2<T> {
    interface Callback<T> {
        void onSuccess(T data);

        void onError(Exception e);
    }

    RequestInfo getRequest();

    Class<T> getType();

    /**
     * The outcome arrives through the callback, which may accept any supertype of T.
     */
    void load(LoadContext context, Callback<? super T> callback);

    void cancel();

    void release();
}
