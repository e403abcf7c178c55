package unnamed;

/**
 * Callback that is called with a successful result.
 *
 * @param <ResultT> The type of the result.
 */
public interface SuccessListener<ResultT> {

    /** Called with the successful result. */
    void onSuccess(ResultT result);
}
