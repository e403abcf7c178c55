/*
 * Builds an advertising-ID signal as a future, but only when a flag enables it. getSchema checks
 * service availability and may start an AdIdFetchTask on AppOpenAdManager.executor. That task gets
 * the ResourceSource that the returned future is built from. The future is then transformed,
 * limited by a flag-driven timeout on the scheduler, and caught by a fallback, with the injected
 * executor running each stage. When the flag is off, an already failed future is returned.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzay;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class AdIdProvider implements MetadataProvider {
    public final AdIdClient adIdHelper;
    public final Context context;
    public final ScheduledExecutorService scheduler;
    public final Executor executor;

    public AdIdProvider(AdIdClient adIdHelper, Context context, ScheduledExecutorService scheduler, Executor executor, int mode) {
        this.adIdHelper = adIdHelper;
        this.context = context;
        this.scheduler = scheduler;
        this.executor = executor;
    }

    @Override
    public final int getCount() {
        // A constant; no field or argument affects it.
        return 40;
    }

    @Override
    public final FutureValue getSchema() {
        if(((Boolean)zzay.zzc().getValue(AdFlags.AD_ID_SIGNAL_ENABLED)).booleanValue()) {
            AdIdClient adIdHelper = this.adIdHelper;
            Context context = this.context;
            Objects.requireNonNull(adIdHelper);
            ResourceSource taskSource = new ResourceSource();
            zzaw.zzb();
            int status = PlayServicesAvailability.INSTANCE.checkAvailability(context, 12451000);
            // The fetch starts only for status 0 or 2. Otherwise no code in this method receives
            // taskSource, so the timeout and fallback stages decide the result.
            if(status == 0 || (status == 2)) {
                AppOpenAdManager.executor.execute(new AdIdFetchTask(context, taskSource));
            }

            // Failures from the transform or timeout stages are caught as Throwable and handed to
            // AdIdFallback together with this provider.
            return ComponentSpec.catching((ResponseWrapper) ComponentSpec.withTimeout(ComponentSpec.transform(ResponseWrapper.from(taskSource), AdIdTransform.INSTANCE, this.executor), (Long)zzay.zzc().getValue(AdFlags.AD_ID_TIMEOUT_MILLIS), TimeUnit.MILLISECONDS, this.scheduler), Throwable.class, new AdIdFallback(this, 0), this.executor);
        }

        return new FailedFuture(new Exception("Did not ad Ad ID into query param."));
    }
}
