/*
 * Builds the asynchronous result for an ad request as a chain of futures. Signals come from the
 * fetcher. An f36 failure is then handed to a handler that knows the caller's uid. The recovered
 * value goes through g26 on the processor executor and may be bounded by a timeout. Tracing and a
 * completion callback are attached before the future is returned. Each ax6 call wraps the future
 * built before it, so the order of these calls fixes the order of the stages.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzcba;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

public final class AdRequestHandler2 implements e36 {

    public static final Pattern HTTP_ERROR_PATTERN = Pattern.compile("Received error HTTP response code: (.*)");
    public final Context context;
    public final kn6 settings;
    public final s16 fetcher;
    public final i37 processor;
    public final ScheduledExecutorService executor;
    public final y46 requestPolicy;
    public final wq6 jitterCalculator;

    @Override
    public final h37 a(zzcba request) {
        final s16 fetcher = this.fetcher;
        Objects.requireNonNull(fetcher);
        String identifier = request.f;
        zzt.zzq();

        h37 signals;
        // When zzs.zzy accepts the request's identifier, no fetch is made and the chain starts
        // from a c37 holding a new f36(1). Otherwise the fetch runs through fetcher.a, with
        // ExecutionException handed to q16.a on fetcher.b.
        if (zzs.zzy(identifier)) {
            signals = new c37(new f36(1));
        } else {
            signals = ax6.d(fetcher.a.a(new p16(fetcher, request)), ExecutionException.class, q16.a, fetcher.b);
        }

        // The uid is read here, on the thread that entered a, because the r16 handler may run
        // later on fetcher.b, where Binder.getCallingUid would no longer report this caller.
        int callingUid = Binder.getCallingUid();
        // Both branches pass through this handler, including the f36 built above when the
        // identifier is accepted.
        h37 recovered = ax6.d(signals, f36.class, new r16(fetcher, request, callingUid), fetcher.b);
        pq6 trace = fw1.v(context, 11);

        vq6.a(recovered, trace);

        h37 result = ax6.i(recovered, new g26(this), processor);

        // The timeout stage is added only when the hi4.W3 flag is on. Its length in seconds comes
        // from hi4.X3 and is scheduled on executor, and a TimeoutException is passed to h26.a on
        // l45.f.
        if ((Boolean) zzay.zzc().a(hi4.W3)) {
            result = ax6.d(ax6.j(result, ((Integer) zzay.zzc().a(hi4.X3)).intValue(), TimeUnit.SECONDS, executor),
              TimeoutException.class, h26.a, l45.f);
        }

        vq6.d(result, jitterCalculator, trace, false);
        // The e50 callback is attached last, so it observes the final future, timeout stage
        // included.
        ax6.m(result, new e50(this, 5), l45.f);
        return result;
    }

    public AdRequestHandler2(Context context, kn6 settings, s16 fetcher, i37 processor, ScheduledExecutorService executor, y46 requestPolicy, wq6 jitterCalculator) {
        this.context = context;
        this.settings = settings;
        this.fetcher = fetcher;
        this.processor = processor;
        this.executor = executor;
        this.requestPolicy = requestPolicy;
        this.jitterCalculator = jitterCalculator;
    }
}
