/*
 * Supplies a future for a signal. When a flag is on and the config has an ad unit id, it starts
 * SignalCallable with argument 6 on the executor; otherwise it submits an empty-state callable.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzay;

import java.util.concurrent.ScheduledExecutorService;

public final class SignalGenerator implements MetadataProvider {

    public final AdConfig sessionState;
    public final Context context;
    public final AdSettings config;
    public final String adUnitId;
    public final TaskExecutor executor;
    public final ScheduledExecutorService scheduler;

    public SignalGenerator(TaskExecutor executor, ScheduledExecutorService scheduler, String adUnitId, Context context, AdSettings config, AdConfig sessionState) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.adUnitId = adUnitId;
        this.context = context;
        this.config = config;
        this.sessionState = sessionState;
    }

    @Override
    public final int getCount() {
        return 33;
    }

    @Override
    public final FutureValue getSchema() {
        BooleanFlag flag = SignalFlags.SIGNAL_FLAG;

        // Both conditions must hold, and the id checked is config.adUnitId, not this.adUnitId. A
        // false flag or an empty config id goes to the fallback.
        if (((Boolean) zzay.zzc().a(flag)) && !"".equals(this.config.adUnitId)) {
            return ComponentSpec.start(new SignalCallable(this, 6), this.executor);
        }

        return this.executor.submit(EmptyStateCallable.INSTANCE);
    }
}
