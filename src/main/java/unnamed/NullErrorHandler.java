/*
 * Shared singleton result callback that rejects a null result through Objects.requireNonNull.
 */
package unnamed;

import java.util.Objects;

public final class NullErrorHandler implements ResultCallback4 {
    public static final NullErrorHandler INSTANCE = new NullErrorHandler();

    @Override // unnamed.ResultCallback4
    public final void onResult(Result result) {
        Objects.requireNonNull(result);
        throw null;
    }
}
