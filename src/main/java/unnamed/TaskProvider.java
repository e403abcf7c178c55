/*
 * Provider whose kind field chooses what get builds from four sources, so what each source must
 * supply depends on kind. Kind 0 assembles an AdRequestInfo from the second source's info, a JSON
 * object and a format string, with a fresh random UUID as the request id. Any other kind builds a
 * RequestTaskRunner from an AdRequestInfo, an executor, a context and a clock.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzcgt;

import java.util.UUID;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class TaskProvider implements Provider2 {
    public final int kind;
    public final ComponentSource firstProvider;
    public final ComponentSource secondProvider;
    public final ComponentSource thirdProvider;
    public final ComponentSource fourthProvider;

    public TaskProvider(ComponentSource firstProvider,
                        ComponentSource secondProvider, ComponentSource thirdProvider, ComponentSource fourthProvider, int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ((LazyValueSupplier) firstProvider).fetch();
                zzcgt info = ((ContextHolder2) secondProvider).getInfo();
                JSONObject json = (JSONObject) thirdProvider.get();
                String format = (String) fourthProvider.get();
                // isNative is true only for the exact format native; banner or null gives false.
                boolean isNative = "native".equals(format);
                zzt.zzq();
                String requestId = UUID.randomUUID().toString();
                return new AdRequestInfo(requestId, info, format, json, isNative);
            default:
                AdRequestInfo requestInfo = (AdRequestInfo) firstProvider.get();
                Executor executor = (Executor) secondProvider.get();
                Context context = (Context) thirdProvider.get();
                AppClock clock = (AppClock) fourthProvider.get();
                // The context and request info are wrapped together and handed to the runner along
                // with the executor and the clock.
                RequestInfoWrapper wrapper = new RequestInfoWrapper(context, requestInfo);
                return new RequestTaskRunner(executor, wrapper, clock);
        }
    }
}
