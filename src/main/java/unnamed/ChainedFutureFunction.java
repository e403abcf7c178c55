/*
 * Implements AppSetIdMapper by building a future from the held FutureFunction and chaining the
 * held mapper onto it, run on the FutureSource's executor; all four collaborators are fixed at
 * construction.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcba;

import java.util.Objects;

public final class ChainedFutureFunction implements AppSetIdMapper {

    public final zzcba timeout;
    public final FutureFunction second;
    public final AppSetIdMapper next;
    public final FutureSource first;

    public ChainedFutureFunction(FutureSource first, FutureFunction second, zzcba timeout, AppSetIdMapper next) {
        this.first = first;
        this.second = second;
        this.timeout = timeout;
        this.next = next;
    }

    @Override
    public final FutureValue apply(Object input) {
        FutureSource first = this.first;
        FutureFunction second = this.second;
        zzcba timeout = this.timeout;
        AppSetIdMapper next = this.next;
        // A null first fails here, before any future is created, since its executor is read below.
        Objects.requireNonNull(first);
        // The input argument is never read; the result depends only on the fields.
        return ComponentSpec.chain(second.createFuture(timeout), next, first.executor);
    }

}
