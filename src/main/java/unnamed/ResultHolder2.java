package unnamed;

/**
 * Holds one ResultCallback, fixed at construction, for other code to read.
 */
public final class ResultHolder2 {

    public final ResultCallback callback;

    public ResultHolder2(ResultCallback cb) {
        callback = cb;
    }
}
