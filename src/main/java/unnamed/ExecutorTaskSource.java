/*
 * Supplies a fixed count of 41 and a schema future built from the stored key. The key is wrapped
 * as an immediate value and turned into a ValueHolder on the executor. Any Throwable is then
 * routed to an ErrorFallback that holds this source.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorTaskSource implements MetadataProvider {
    public final Executor executor;
    public final String key;

    public ExecutorTaskSource(Executor executor, String key) {
        this.executor = executor;
        this.key = key;
    }

    @Override
    public final int getCount() {
        return 41;
    }

    @Override
    public final FutureValue getSchema() {
        return ComponentSpec.withFallback(ComponentSpec.transform(ComponentSpec.immediate(this.key), (AsyncTransform<String, ValueHolder>) ValueHolder::new, this.executor), Throwable.class, new ErrorFallback(this), this.executor);
    }
}
