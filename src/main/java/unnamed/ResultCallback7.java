package unnamed;

/**
 * Single-method callback that receives a ProcessingException from the caller.
 */
public interface ResultCallback7 {
    void onResult(ProcessingException exception);
}
