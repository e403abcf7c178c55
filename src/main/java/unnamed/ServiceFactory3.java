/*
 * Creates a new object on each zzb call, choosing one of six kinds by type. Inputs come from first
 * and, for some kinds, from second. Types 0, 1, 3 and 4 wrap a dependency's value with a context
 * or with the l45.a executor. Type 2 builds an sb4 around a fresh random id, and every other value
 * builds an ne6.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzcgt;

import java.util.Objects;
import java.util.UUID;

import org.json.JSONObject;

public final class ServiceFactory3 implements al7  {

    public final int type;
    public final kl7 first;
    public final kl7 second;


    public ServiceFactory3(kl7 first, kl7 second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object zzb() {
        Object obj;
        // type is fixed at construction, so one instance always produces the same kind. For
        // example, type 3 calls first.zzb, casts the result to hy5 and returns an xp5 paired with
        // l45.a.
        switch (this.type) {
            case 0: {
                Context context = (Context) first.zzb();
                hr5 pair = ((u15) second).zzb();
                obj = new h25(context, pair);
                break;
            }
            case 1: {
                pe5 config = (pe5) this.first.zzb();
                g45 executor = l45.a;
                p6.m(executor);
                obj = new xp5(config, executor);
                break;
            }
            case 2: {
                // Unlike the other branches, type 2 casts first itself to eb5 instead of calling
                // zzb, and it never uses second.
                zzcgt versionInfo = ((eb5) first).a();
                zzt.zzq();
                // Each call draws a new random UUID, so two results of type 2 carry different ids.
                String requestId = UUID.randomUUID().toString();
                obj = new sb4(requestId, versionInfo, "native", new JSONObject(), true);
                break;
            }
            case 3: {
                hy5 schedule = (hy5) this.first.zzb();
                g45 executor = l45.a;
                p6.m(executor);
                obj = new xp5(schedule, executor);
                break;
            }
            case 4: {
                cz5 source = (cz5) first.zzb();
                g45 executor = l45.a;
                p6.m(executor);
                obj = new zy5(source, executor);
                break;
            }
            default: {
                // Taken for 5 and for any other unlisted value, negatives included. It treats
                // first as a ke6, reads a context through factory.b, and passes 10000L and
                // second's value to ne6.
                ke6 factory = (ke6) first;
                Objects.requireNonNull(factory);
                g45 executor = l45.a;
                p6.m(executor);
                Context context = ((sa5) factory.b).a();
                obj = new ne6(new ie6(executor, context), 10000L, (uh) second.zzb());
                break;
            }
        }
        return obj;
    }
}
