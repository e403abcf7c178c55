package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Enables the fetching of a compound signal from a collection of signal providers.
 */
public final class SignalCollector {
    public final Set listeners;
    public final Context context;
    public final Clock clock;
    public final Executor executor;
    public final SignalStore signalStore;

    public SignalCollector(Context context, Executor mExecutor, Set listeners, Clock clock, SignalStore signalStore) {
        this.context = context;
        this.executor = mExecutor;
        this.listeners = listeners;
        this.clock = clock;
        this.signalStore = signalStore;
    }

    /**
     * Collects compound signal of the requested scope.
     *
     * @param type the type of signal requested.
     * @return the future of the combined signal.
     */
    public final FutureValue collectSignals(Object type) {
        RequestBuilder2 requestBuilder = KotlinChecks.create(this.context, 8);
        requestBuilder.start();

        // Every element of listeners must be a MetadataProvider, or the cast in the loop fails.
        ArrayList futureValues = new ArrayList(this.listeners.size());
        for (MetadataProvider providerRunner : (Set<MetadataProvider>) this.listeners) {
            FutureValue schema = providerRunner.getSchema();
            // Each provider's future gets its own callback on AppOpenAdManager.EXECUTOR, apart
            // from the combining step.
            schema.addListener(new ProviderCallback(this, providerRunner, 2), AppOpenAdManager.EXECUTOR);
            futureValues.add(schema);
        }

        // The provider futures are combined with the requested type, and the transform runs on
        // this.executor.
        FutureValue invokerFuture = ComponentSpec.allOf(futureValues).transform(new CombineFunction(futureValues, type, 0), this.executor);
        // Timing is reported only when the flag is on; the returned future is the same either way.
        if (Flags.isEnabled()) {
            SignalUtils.fetchSignalsWithRequest(invokerFuture, this.clock, requestBuilder, false);
        }

        return invokerFuture;
    }
}
