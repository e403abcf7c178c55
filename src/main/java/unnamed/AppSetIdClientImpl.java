/*
 * Exposes the app set ID through a Play services API client. The static block creates the
 * AppSet.API descriptor once, when the class loads. getAppSetIdInfo either submits a remote call
 * built from that API or returns a task that has already failed.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.zze;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppSetIdClientImpl extends com.google.android.gms.common.api.b<com.google.android.gms.common.api.a.d.d_2>
        implements AppSetIdClient {

    public static final ky7 clientBuilder;
    public static final com.google.android.gms.common.api.a<com.google.android.gms.common.api.a.d.d_2> api;


    static {
        com.google.android.gms.common.api.a.g clientKey = new com.google.android.gms.common.api.a.g<>();
        clientBuilder = new ky7();
        api = new com.google.android.gms.common.api.a<>("AppSet.API", clientBuilder, clientKey);
    }

    public AppSetIdClientImpl(Context context, k50 availability) {
        super(context, api, com.google.android.gms.common.api.a.d.a, com.google.android.gms.common.api.b.a.c);
        this.context = context;
        this.availability = availability;
    }

    @Override
    public final Task<AppSetIdInfo> getAppSetIdInfo() {
        // The call is submitted only when availability.c returns 0 for the minimum version
        // 212800000. Any other result yields a task failed with an e4 carrying Status code 17, and
        // the service is not contacted.
        if (availability.c(context, 212800000) == 0) {
            cb1.a call = new cb1.a<>();
            // The call declares zze.zza as a required feature, runs yi1 as its body and carries
            // the key 27601 before being built and passed to c.
            call.c = new Feature[]{zze.zza};
            call.a = new yi1(this, 12);
            call.b = false;
            call.d = 27601;
            return c(0, call.a());
        } else {
            return Tasks.forException(new e4(new Status(17, null)));
        }
    }

    public final Context context;
    public final k50 availability;
}
