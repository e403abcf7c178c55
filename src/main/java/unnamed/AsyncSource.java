package unnamed;

/**
 * A source that loads values of type T asynchronously. Each fetch reports through a Callback,
 * either with onSuccess or with onError, and pause and cancel act on loading in progress.
 */
public interface AsyncSource<T> {
    /**
     * Receives the result of {@link AsyncSource#fetch}.
     *
     * @param <T> The type of data that was loaded.
     */
    interface Callback<T> {
        /**
         * Called with the loaded data.
         *
         * @param data the loaded data.
         */
        void onSuccess(T data);

        /**
         * Called when the load fails.
         *
         * @param e an {@link Exception} indicating why the load failed.
         */
        void onError(Exception e);
    }

    /**
     * Loads data asynchronously and reports the result to one of the callback's methods.
     */
    void fetch(Priority priority, Callback<? super T> callback);

    /**
     * Provides the class of data extracted by this {@link AsyncSource}.
     */
    Class<T> getElementClass();

    /**
     * Returns the options of this source.
     */
    Options getOptions();

    /**
     * Method to pause loading data asynchronously.
     */
    void pause();

    /**
     * Method to cancel loading data asynchronously.
     */
    void cancel();
}
