/*
 * Metadata provider that reports the fixed count 34. Its getSchema submits a SignalTask, built
 * from this provider and 2, to the task executor and returns the resulting future.
 */
package unnamed;

import android.content.Context;

public final class SignalsProvider implements MetadataProvider {
    public final Context context;
    public final TaskExecutor executor;
    public final AdIdSource adIdProvider;

    public SignalsProvider(AdIdSource adIdSource, TaskExecutor executor, Context context) {
        this.adIdProvider = adIdSource;
        this.executor = executor;
        this.context = context;
    }

    @Override
    public final int getCount() {
        return 34;
    }

    @Override
    public final FutureValue getSchema() {
        return this.executor.submit(new SignalTask(this, 2));
    }
}
