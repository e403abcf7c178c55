/*
 * Wraps an app-set ID client built with default options and sends its result through an SdkConfig
 * continuation bound to this object.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Task;

public final class AppSetIdClientImpl2 implements AppSetIdClient {

    public final AppSetIdClientImpl appSetClient;
    public final AppSetStore store;

    public AppSetIdClientImpl2(Context context) {
        this.appSetClient = new AppSetIdClientImpl(context, ClientOptions.DEFAULT);
        AppSetStore sharedStore;
        // The process-wide AppSetStore is created at most once, under a class lock, from the
        // application context, and then shared.
        synchronized (AppSetStore.class) {
            if (AppSetStore.instance == null) {
                AppSetStore.instance = new AppSetStore(context.getApplicationContext());
            }
            sharedStore = AppSetStore.instance;
        }
        this.store = sharedStore;
    }

    @Override
    public Task<AppSetIdInfo> getAppSetIdInfo() {
        return this.appSetClient.getAppSetIdInfo().continueWithTask(new SdkConfig(this));
    }

}
