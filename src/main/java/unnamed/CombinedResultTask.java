/*
 * Combines two earlier results: it waits for the decoder future and then the info future, and
 * builds a CombinedResult from the decoder result plus the info result's primary and secondary
 * values.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class CombinedResultTask implements Callable {
    public final FutureValue decoderFuture;
    public final FutureValue infoFuture;

    public CombinedResultTask(
            FutureValue decoderFuture,
            FutureValue infoFuture
    ) {
        this.decoderFuture = decoderFuture;
        this.infoFuture = infoFuture;
    }

    @Override
    public Object call() throws InterruptedException, ExecutionException {
        // get blocks until each future completes; a failure of either one surfaces from call as
        // ExecutionException.
        DecoderResult decoderResult = (DecoderResult) decoderFuture.get();
        InfoResult infoResult = (InfoResult) infoFuture.get();
        return new CombinedResult(
                decoderResult,
                infoResult.primary,
                infoResult.secondary
        );
    }
}
